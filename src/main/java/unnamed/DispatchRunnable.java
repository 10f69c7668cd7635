/*
 * Runnable that defers one of two static calls, chosen by kind, and passes the stored target and
 * argument to it.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.core.FirestoreClient;

public final class DispatchRunnable implements Runnable {
    /**
     * A kind of 1 calls EventDispatcher.klgyny with DecoderCounters, and any other value calls
     * FirestoreClient.rd with an EventListener, so target and argument must have the matching
     * types or run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                AudioRendererEventListener.EventDispatcher.klgyny((AudioRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                return;
            default:
                FirestoreClient.rd((FirestoreClient) this.target, (EventListener) this.argument);
                return;
        }
    }
}
