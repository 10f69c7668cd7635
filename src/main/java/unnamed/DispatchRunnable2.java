/*
 * A single Runnable type that does one of three jobs, chosen by kind. Kind 0 sends a list of table
 * names to the observers of a Room tracker, kind 1 passes a listener to FirestoreClient.vdok, and
 * any other kind passes a rollouts state to a subscriber handler. target and argument are cast to
 * the types that branch expects, so they must match the kind.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Values other than 0 and 1 all reach the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    androidx.room.lls client = (androidx.room.lls) this.target;
                    String[] tables = (String[]) this.argument;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(tables, "$tables");
                    androidx.room.vdok tracker = client.vdb_3;
                    // The tables are copied before they are handed out, so observers never receive
                    // the caller's own array.
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    tracker.getClass();
                    Intrinsics.checkNotNullParameter(tableNames, "tables");
                    // Iterating while holding the tracker's map lock keeps observers from being
                    // added or removed during the loop.
                    synchronized (tracker.hrjrbb) {
                        Iterator<Map.Entry<androidx.room.vdok.klgyny, androidx.room.vdok.vdok_2>> iterator = tracker.hrjrbb.iterator();
                        while (true) {
                            SafeIterableMap.EntryIterator entries = (SafeIterableMap.EntryIterator) iterator;
                            if (!entries.hasNext()) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) entries.next();
                            Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                            androidx.room.vdok.klgyny observer = (androidx.room.vdok.klgyny) entry.getKey();
                            androidx.room.vdok.vdok_2 wrapper = (androidx.room.vdok.vdok_2) entry.getValue();
                            observer.getClass();
                            // Observers of the own client are skipped; all others are notified of the tables
                            if (!(observer instanceof androidx.room.lls.ulov)) {
                                wrapper.vdb(tableNames);
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                        // Returns from inside the lock, so kind 0 never falls through to the
                        // Firestore branch.
                        return;
                    }
                }
            case 1:
                // target must be a FirestoreClient and argument a QueryListener, or the cast
                // throws.
                FirestoreClient.vdok((FirestoreClient) this.target, (QueryListener) this.argument);
                return;
            default:
                // Reached for every kind except 0 and 1. target must be a RolloutsStateSubscriber
                // and argument a RolloutsState.
                RolloutsStateSubscriptionsHandler.vdb((RolloutsStateSubscriber) this.target,
                        (RolloutsState) this.argument);
                return;
        }
    }
}
