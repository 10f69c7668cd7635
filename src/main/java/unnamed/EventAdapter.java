/*
 * One adapter object serving three unrelated callback interfaces, each of which casts the stored
 * target to the type it expects. An instance must therefore be used only through the interface
 * that matches its target, because calling any other one throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class EventAdapter implements ListenerSet.Event, Consumer, Deferred.DeferredHandler {

    public final Object target;

    public EventAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Appends each decoded batch of timed cues to the list builder held as the target.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((FrozenList.Builder) this.target).add((CuesWithTiming) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object arg) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        DefaultAnalyticsCollector.gw(eventTime, (AnalyticsListener) arg);
    }

    /**
     * Hands the provider to FirebaseAppCheckTokenProvider.vdb together with the target token
     * provider.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(final Provider provider) {
        FirebaseAppCheckTokenProvider.vdb((FirebaseAppCheckTokenProvider) this.target, provider);
    }
}
