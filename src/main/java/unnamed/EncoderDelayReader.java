/*
 * Reads a format's encoder delay, giving 0 when the key is absent.
 */
package unnamed;

import android.media.MediaFormat;

public final class EncoderDelayReader {
    public static int getEncoderDelay(MediaFormat format) {
        return format.getInteger("encoder-delay", 0);
    }
}
