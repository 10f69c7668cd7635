package unnamed

/** The player engine chosen for a stream (pref `playerEngine`); "vlc" plays through ExoPlayer too. */
enum class SelectedTrack { EXO_PLAYER, VLC }
