/*
 * Holds three untyped arguments and serves in one of two roles: a Firestore supplier or a success
 * listener for a task. Each role casts the stored arguments to different types and forwards them,
 * in the same order, to a static method. Calling the method that does not match the types given at
 * construction fails with a ClassCastException.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class ArgsCallback implements Supplier, OnSuccessListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public ArgsCallback(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object get() {
        // Returns whatever the LocalStore static method produces for the stored store, remote
        // event and snapshot version.
        return LocalStore.drw((LocalStore) this.first, (RemoteEvent) this.second, (SnapshotVersion) this.third);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The task's result is passed on as a ConfigContainer, after the three stored arguments.
        RolloutsStateSubscriptionsHandler.klgyny((RolloutsStateSubscriptionsHandler) this.first, (Task) this.second, (RolloutsStateSubscriber) this.third, (ConfigContainer) obj);
    }
}
