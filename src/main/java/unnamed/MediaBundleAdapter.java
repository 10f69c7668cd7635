/*
 * One class serves four callback interfaces, and the kind field steers only apply and fromBundle;
 * provide and evaluate ignore it. The same kind value means different things in each method.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Rating;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.session.LibraryResult;

public final class MediaBundleAdapter implements ObjectFunction, ModelProvider, Bundleable.Creator, Id3Decoder.FramePredicate {
    public final int kind;

    @Override // unnamed.ObjectFunction
    public final Object apply(Object obj) {
        // Kind 0 turns a MediaItem into a Bundle that includes its local configuration; any other
        // kind rebuilds a MediaItem from a Bundle.
        switch (kind) {
            case 0:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
            default:
                return MediaItem.fromBundle((Bundle) obj);
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 1 reads a Rating; any other kind, including 0, reads a LibraryResult that holds an
        // item list.
        switch (kind) {
            case 1:
                return Rating.fromBundle(bundle);
            default:
                return LibraryResult.fromItemListBundle(bundle);
        }
    }

    @Override // unnamed.ModelProvider
    public final Model provide(ModelKey key) {
        return ModelFactory.create(key, ModelProviderDefaults.INSTANCE);
    }

    /**
     * Passes the five ints unchanged to Mp3Extractor.vdb and returns its answer.
     */
    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Mp3Extractor.vdb(i, i2, i3, i4, i5);
    }

    public MediaBundleAdapter(int i) {
        this.kind = i;
    }
}
