/*
 * Logs a warning under the given tag, with the int appended to the message.
 */
package unnamed;

import androidx.media3.common.util.Log;

public final class LogUtils {
    public static void warn(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
