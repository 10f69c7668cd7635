package unnamed

import android.util.Log

/** App log with an android.util.Log priority. */
object AppLog {
    fun log(priority: Int, message: String) {
        Log.println(priority, "ZallaFen", message)
    }
}
