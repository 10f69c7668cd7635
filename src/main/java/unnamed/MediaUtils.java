/*
 * Static wrappers for two platform calls: opening a URI as an image asset, and putting a
 * RenderNode onto a compositing layer.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class MediaUtils {
    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // The null last argument passes no cancellation signal.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
