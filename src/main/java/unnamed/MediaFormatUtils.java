/*
 * Reads a MediaFormat's max-input-size integer, giving -1 when absent; noOp does nothing.
 */
package unnamed;

import android.media.MediaFormat;

public final class MediaFormatUtils {
    public static void noOp() {
    }

    public static int maxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }
}
