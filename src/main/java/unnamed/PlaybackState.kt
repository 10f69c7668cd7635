package unnamed

/**
 * The player's state as the view models see it: DefaultZallaFenPlayer maps ExoPlayer's callbacks
 * onto it, and PlayerController exposes it as a StateFlow. Error carries the player's message.
 */
sealed class PlaybackState {
    data object Idle : PlaybackState()
    data object Preparing : PlaybackState()
    data object Loading : PlaybackState()
    data object Buffering : PlaybackState()
    data object Ready : PlaybackState()
    data object Playing : PlaybackState()
    data object Paused : PlaybackState()
    data object Stopped : PlaybackState()
    data object Ended : PlaybackState()
    data class Error(val message: String) : PlaybackState()
}
