package unnamed

/**
 * Replaces the per-request play_token of a stream URL, so that the URLs of one stream map to one
 * key (the player's subtitleKey).
 */
class RegexReplacer {
    private val token = Regex("play_token=[^&]*", RegexOption.IGNORE_CASE)

    fun replace(url: String, replacement: String): String = token.replace(url, replacement)
}
