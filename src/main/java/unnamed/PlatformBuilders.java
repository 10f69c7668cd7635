/*
 * Static helpers for platform objects: one creates a notification channel at a fixed importance,
 * the other copies an audio focus request into a new builder.
 */
package unnamed;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;

public final class PlatformBuilders {
    public static NotificationChannel createChannel(String id, CharSequence name) {
        return new NotificationChannel(id, name, 2);
    }

    public static AudioFocusRequest.Builder toBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
