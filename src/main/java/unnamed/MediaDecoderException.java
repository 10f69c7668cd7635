/*
 * A Media3 DecoderException subclass whose two constructors pass the message, and optionally a
 * cause, straight to the parent.
 */
package unnamed;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.decoder.DecoderException;

@UnstableApi
public final class MediaDecoderException extends DecoderException {
    public MediaDecoderException(String message) {
        super(message);
    }

    public MediaDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
