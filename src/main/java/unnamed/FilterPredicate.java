/*
 * Adapts a filter holder's predicate into a one-argument function that casts its input and returns
 * the predicate's Boolean result.
 */
package unnamed;

public final class FilterPredicate extends Lambda implements Function1 {
    public final FilterHolder filter;

    public FilterPredicate(FilterHolderNode filterHolder) {
        super(1);
        this.filter = filterHolder;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of any other type throws ClassCastException.
        ImageFilterModifierElement imageFilterModifierElement = (ImageFilterModifierElement) o;
        return (Boolean) this.filter.predicate.invoke(imageFilterModifierElement);
    }
}
