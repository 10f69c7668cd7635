/*
 * Applies stored stroke settings to the PaintScope it is invoked with and returns the unit result.
 */
package unnamed;

public final class PaintSetup extends FunctionBase implements SingleArgFunction {
    public final float strokeWidth;
    public final PaintBrush brush;
    public final boolean antiAlias;
    public final long dashPhase;
    public final long blendMode;

    public PaintSetup(float strokeWidth, PaintBrush brush, boolean antiAlias, long dashPhase, long blendMode) {
        super(1);
        this.strokeWidth = strokeWidth;
        this.brush = brush;
        this.antiAlias = antiAlias;
        this.dashPhase = dashPhase;
        this.blendMode = blendMode;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException unless the argument is a PaintScope.
        PaintScope scope = (PaintScope) obj;
        // strokeWidth is stored unconverted and is turned into pixels by the scope's own toPx on
        // each call, so the result depends on the scope it is applied to.
        scope.setStrokeWidth(scope.toPx(this.strokeWidth));
        scope.setBrush(this.brush);
        scope.setAntiAlias(this.antiAlias);
        scope.setDashPhase(this.dashPhase);
        scope.setBlendMode(this.blendMode);
        return UnitResult.INSTANCE;
    }
}
