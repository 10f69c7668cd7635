package unnamed

/** The player engine chosen for a stream (pref `playerEngine`); "vlc" plays through ExoPlayer too. */
enum class PlayerEngine { EXO_PLAYER, VLC }
