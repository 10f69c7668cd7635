/*
 * A single Runnable class that uses taskType to pick one of three actions, each of which runs on
 * the stored target with the stored argument; the caller must pair each type with matching target
 * and argument classes, or the casts throw.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.google.firebase.firestore.remote.GrpcCallProvider;

public final class IndexedTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public IndexedTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object target = this.target;
        Object argument = this.argument;
        // Type 0 hands a DRM EventDispatcher a listener, and any type other than 0 or 1 falls
        // through to the gRPC call-provider branch.
        switch (taskType) {
            case 0:
                DrmSessionEventListener.EventDispatcher.vdok((DrmSessionEventListener.EventDispatcher) target,
                        (DrmSessionEventListener) argument);
                return;
            case 1:
                Database database = (Database) target;
                String sql = (String) argument;
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            default:
                // Any unknown taskType ends up here, so a wrong type fails on the casts and is not
                // ignored.
                GrpcCallProvider.lls((GrpcCallProvider) target, (CallEvent) argument);
                return;
        }
    }
}
