/*
 * A one-argument function that places the stored LayoutContainer at position 0, 0 within the given
 * LayoutContainer.Scope and returns Unit.
 */
package unnamed;

public final class ScrollToItemLambda extends Lambda implements Function1 {
    public final LayoutContainer container;

    public ScrollToItemLambda(LayoutContainer layoutContainer) {
        super(1);
        this.container = layoutContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LayoutContainer.Scope, or the cast throws.
        LayoutContainer.Scope.place((LayoutContainer.Scope) obj, this.container, 0, 0);
        return Unit.INSTANCE;
    }
}
