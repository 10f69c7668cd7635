/*
 * One object that serves as two callbacks, each reading the stored receiver and argument as
 * different types. As a media3 listener-set event, it passes the event time, player commands and
 * listener to DefaultAnalyticsCollector.fw. As a Play services task continuation, it passes the
 * call provider, RPC method and finished task to GrpcCallProvider.klgyny.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.remote.GrpcCallProvider;

public final class CollectorEvent implements ListenerSet.Event, Continuation {
    public final Object receiver;
    public final Object argument;

    /**
     * Which use works depends on the argument types: an instance built for one interface throws
     * ClassCastException if it is called through the other.
     */
    public CollectorEvent(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.fw((AnalyticsListener.EventTime) this.receiver, (Player.Commands) this.argument, (AnalyticsListener) obj);
    }

    @Override
    public final Object then(Task task) {
        return GrpcCallProvider.klgyny((GrpcCallProvider) this.receiver, (RpcMethod) this.argument, task);
    }
}
