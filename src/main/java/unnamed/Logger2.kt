package unnamed

import android.util.Log

/**
 * The app's debug log. It writes only when the "Logger2" tag is loggable at DEBUG (off unless
 * enabled on the device), at the given priority kept within Android's range.
 */
object Logger2 {
    private const val TAG = "Logger2"

    fun log(priority: Int, msg: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.println(priority.coerceIn(Log.VERBOSE, Log.ASSERT), TAG, msg)
    }
}
