/*
 * Hit-testing helpers for shapes. One tests a point against any path by intersecting the path with
 * a tiny square; the other tests a point against an axis-aligned ellipse.
 */
package unnamed;

public final class PathHitTestKt {
    public static final boolean isPointInPath(Path path, float x, float y) {
        // Intersect the path with a tiny square around the point
        Rect rect = new Rect(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f);
        AndroidPath pointPath = PathFactory.createPath();
        pointPath.addRect(rect);
        AndroidPath intersection = PathFactory.createPath();
        // Op 1 keeps only the overlap. A nonempty result means the 0.01-wide square touches the
        // path, so points within 0.005 of an edge count as hits.
        intersection.op(path, pointPath, 1);
        boolean isEmpty = intersection.internalPath.isEmpty();
        // Both temporary paths are reset before returning, which releases their geometry.
        intersection.reset();
        pointPath.reset();
        return !isEmpty;
    }

    public static final boolean isPointInEllipse(float x, float y, float centerX, float centerY, long radii) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = CornerRadius.getX(radii);
        float radiusY = CornerRadius.getY(radii);
        // This is the normalised ellipse equation. With radii 2 and 1 and offset (1, 0.5), it
        // gives 0.25 + 0.25 = 0.5, so the point is inside.
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f;
    }
}
