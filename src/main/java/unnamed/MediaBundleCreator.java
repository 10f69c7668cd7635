/*
 * Bundle-restoring adapter. As an untyped function it rebuilds a MediaItem from a Bundle, and as a
 * Bundleable.Creator it rebuilds a ColorInfo; it also offers a static helper that joins two
 * strings.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.MediaItem;

public final class MediaBundleCreator implements Bundleable.Creator, MediaHelper.Restorable, BundleFunction {
    public static StringBuilder concat(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    @Override
    public Object apply(Object obj) {
        return MediaItem.fromBundle((Bundle) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return ColorInfo.fromBundle(bundle);
    }
}
