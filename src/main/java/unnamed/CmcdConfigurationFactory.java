/*
 * A CmcdConfiguration.Factory that hands each MediaItem to upstream.vdb.ulov and returns that
 * result directly.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

public final class CmcdConfigurationFactory implements CmcdConfiguration.Factory {
    @Override
    public final CmcdConfiguration createCmcdConfiguration(MediaItem item) {
        return androidx.media3.exoplayer.upstream.vdb.ulov(item);
    }
}
