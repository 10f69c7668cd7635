package unnamed

/** A one-shot request to open Live TV in adult mode; LiveViewModel reads it once and clears it. */
object AdultModeRequest {
    @Volatile
    @JvmStatic
    var pending: Boolean = false
}
