/*
 * Computes intrinsic widths and heights by running a full measure pass. Each method wraps the
 * scope with its layout direction and tags the measurable with min or max and width or height.
 * Then it measures with constraints from ConstraintsFactory.create and reads back one dimension of
 * the result. Width queries pass the given size as create's second argument, height queries as its
 * first.
 */
package unnamed;

public final class IntrinsicSizes {
    /**
     * Min and max differ only in the IntrinsicMinMax tag; the constraints passed are the same.
     */
    public static int minIntrinsicWidth(LayoutMeasurer measurer, IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
        return measurer.measure(new DirectionalScope(scope, scope.getLayoutDirection()), new DefaultMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Width), ConstraintsFactory.create(0, size, 7)).getWidth();
    }

    /**
     * Returns the measured height; the width of that result is ignored.
     */
    public static int minIntrinsicHeight(LayoutMeasurer measurer, IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
        return measurer.measure(new DirectionalScope(scope, scope.getLayoutDirection()), new DefaultMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Height), ConstraintsFactory.create(size, 0, 13)).getHeight();
    }

    public static int maxIntrinsicWidth(LayoutMeasurer measurer, IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
        return measurer.measure(new DirectionalScope(scope, scope.getLayoutDirection()), new DefaultMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width), ConstraintsFactory.create(0, size, 7)).getWidth();
    }

    public static int maxIntrinsicHeight(LayoutMeasurer measurer, IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
        return measurer.measure(new DirectionalScope(scope, scope.getLayoutDirection()), new DefaultMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height), ConstraintsFactory.create(size, 0, 13)).getHeight();
    }
}
