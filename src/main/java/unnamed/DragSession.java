/*
 * Extends DragHandler with an activity query, pause, resume, stop and release controls, and a drag
 * dispatch call.
 */
package unnamed;

public interface DragSession extends DragHandler {
    boolean isActive();

    void pause();

    void release();

    void resume();

    void stop();

    void dispatchDrag(DragMotion event, DragPosition position, long timestamp);
}
