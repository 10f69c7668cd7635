/*
 * Builds the filled volume-up vector icon on first request and caches it in _volumeUp, so later
 * calls return the same ImageVector instance.
 */
package unnamed;

public final class VolumeUpIcon {
    public static ImageVector _volumeUp;

    public static final ImageVector getVolumeUpIcon() {
        ImageVector cached = _volumeUp;
        if (cached != null) {
            return cached;
        } else {
            // Default size and viewport are both 24, so path coordinates map one-to-one onto the
            // icon.
            ImageVector.Builder builder = new ImageVector.Builder("Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFill.defaultType;
            SolidColor fill = new SolidColor(ColorValue.black);
            PathBuilder path = new PathBuilder();
            // Speaker body: from (3,9) down 6 to (3,15), right 4 to (7,15), diagonally to (12,20),
            // up to (12,4), back to (7,9), then closed.
            path.moveTo(3.0F, 9.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(4.0F);
            path.lineToRelative(5.0F, 5.0F);
            path.lineTo(12.0F, 4.0F);
            path.lineTo(7.0F, 9.0F);
            path.lineTo(3.0F, 9.0F);
            path.close();
            // Inner and outer sound arcs. Each reflective curve mirrors the previous control
            // point, so the outer arc runs from y 5.29 to 18.71 symmetrically about y 12.
            path.moveTo(16.5F, 12.0F);
            path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
            path.verticalLineToRelative(8.05F);
            path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
            path.close();
            path.moveTo(14.0F, 3.23F);
            path.verticalLineToRelative(2.06F);
            path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
            path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
            path.verticalLineToRelative(2.06F);
            path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
            path.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
            path.close();
            ImageVector.Builder.addPath(builder, path.nodes, fill);

            return _volumeUp = builder.build();
        }
    }
}
