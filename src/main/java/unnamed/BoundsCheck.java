/*
 * Tests whether a point lies inside a rectangle, with all four edges counted as inside.
 */
package unnamed;

public final class BoundsCheck {
    public static final boolean contains(FloatRect floatRect, float x, float y) {
        return x <= floatRect.right && floatRect.left <= x && y <= floatRect.bottom && floatRect.top <= y;
    }
}
