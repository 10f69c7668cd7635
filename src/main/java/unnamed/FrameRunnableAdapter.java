/*
 * Lets a plain Runnable serve as a Choreographer frame callback; the frame time is ignored and the
 * action runs each time a frame fires it.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameRunnableAdapter implements Choreographer.FrameCallback {
    public final Runnable action;

    public FrameRunnableAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.action.run();
    }
}
