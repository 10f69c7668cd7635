/*
 * One Runnable class covers two deferred calls, chosen by kind. Kind 0 runs DefaultTimeBar.vdb,
 * and any other value runs AsyncQueue.DelayedTask.ulov.
 */
package unnamed;

import androidx.media3.ui.DefaultTimeBar;

import com.google.firebase.firestore.util.AsyncQueue;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must match kind, or the cast throws a ClassCastException when the task runs.
        switch (this.kind) {
            case 0:
                DefaultTimeBar.vdb((DefaultTimeBar) this.target);
                return;
            default:
                AsyncQueue.DelayedTask.ulov((AsyncQueue.DelayedTask) this.target);
                return;
        }
    }
}
