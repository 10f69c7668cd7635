/*
 * Holds the suspended state of FirebaseConfigManager.getVersionBlockStatus between resumptions:
 * the saved key, the label of the state machine, and the last result. On resume, it calls that
 * method again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.iptv.core.network.FirebaseConfigManager", f = "FirebaseConfigManager.kt", l = 256, m = "getVersionBlockStatus")
public final class VersionBlockStatusContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final FirebaseConfigManager manager;

    public VersionBlockStatusContinuation(FirebaseConfigManager manager, Continuation<? super VersionBlockStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells getVersionBlockStatus that this continuation is being resumed
        // rather than newly passed in, so the method reuses it instead of making another.
        this.label |= Integer.MIN_VALUE;
        return this.manager.getVersionBlockStatus(null, this);
    }
}
