/*
 * A GestureHandler that can also be told to cancel its current gesture.
 */
package unnamed;

public interface GestureCancelable extends GestureHandler {
    void cancelGesture();
}
