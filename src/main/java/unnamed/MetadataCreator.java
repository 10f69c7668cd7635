/*
 * Groups three small helpers: appending a number and a suffix to a builder, forwarding a DRM
 * keys-loaded event, and rebuilding MediaMetadata from a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class MetadataCreator implements Bundleable.Creator, Consumer {
    public static String appendToString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // Returns the builder's whole contents, not only the appended part, and leaves the builder
        // changed.
        return builder.toString();
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return MediaMetadata.fromBundle(bundle);
    }
}
