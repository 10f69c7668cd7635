/*
 * One-argument lambda that places the captured layout in the given placement scope, moved back by
 * half the offset and centred on the gap between its size and its measured size.
 */
package unnamed;

public final class LayoutOffsetLambda extends Lambda implements Function1 {
    public final LayoutContainer layout;
    public final int offset;

    public LayoutOffsetLambda(LayoutContainer layoutContainer, int offset) {
        super(1);
        this.layout = layoutContainer;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutContainer.PlacementScope layout = (LayoutContainer.PlacementScope) obj;
        // Integer division truncates toward zero. For example, offset 10 gives -5, and with width
        // 100 and measured width 80 the x position is -5 - 10 = -15.
        int i = (-this.offset) / 2;
        LayoutContainer layoutContainer = this.layout;
        LayoutContainer.PlacementScope.placeDefault(layout, layoutContainer, i - ((layoutContainer.width - layoutContainer.measuredWidth()) / 2), i - ((layoutContainer.height - layoutContainer.measuredHeight()) / 2), null, 12);
        return Unit.INSTANCE;
    }
}
