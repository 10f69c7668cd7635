/*
 * Layout-scope callback that places the stored container through centerChild, passing half of the
 * stored size as both offsets.
 */
package unnamed;

public final class CenteringAction extends Lambda implements Function1 {
    public final LayoutContainer $currentSize;
    public final int $newSize;

    public CenteringAction(LayoutContainer layoutContainer, int size) {
        super(1);
        this.$currentSize = layoutContainer;
        this.$newSize = size;
    }

    @Override
    public final Object invoke(Object o) {
        LayoutContainer.Scope scope = (LayoutContainer.Scope) o;
        // Integer division rounds down, so a size of 7 gives 3 for both arguments.
        int half = this.$newSize / 2;
        LayoutContainer.Scope.centerChild(scope, this.$currentSize, half, half);
        return Unit.INSTANCE;
    }
}
