/*
 * Carries a kind code, a target and an argument in one Runnable, so one class can hold several
 * deferred calls. run switches on kind and casts target and argument to the types that branch
 * needs. Kind 1 passes a QueryListener to a FirestoreClient static method, and kinds other than 0
 * and 1 hand an lf1 to a GrpcCallProvider static method.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.remote.GrpcCallProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // If target or argument does not match the kind given to the constructor, the cast fails
        // with ClassCastException.
        switch (kind) {
            case 0: {
                nc2 owner = (nc2) target;
                String query = (String) argument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            }
            case 1:
                FirestoreClient.vdb((FirestoreClient) target, (QueryListener) argument);
                return;
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                GrpcCallProvider.dwc((GrpcCallProvider) target, (lf1) argument);
                return;
        }
    }
}
