/*
 * Maps a chosen player name to a player key and applies it as the live or VOD player, then resets
 * the target state to null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetPlayerAction(val playerState: MutableState<String?>, val model: SettingsViewModel, val name: String) : Function0<Unit> {
    override operator fun invoke() {
        // Names other than the two listed fall back to "exoplayer"; for example "VLC Player" gives
        // "vlc".
        val key = when (name) {
            "MX Player" -> "mx"
            "VLC Player" -> "vlc"
            else -> "exoplayer"
        }
        // The dialog target decides whether the live or the VOD player is set.
        if (playerState.value == "live") model.viewModelScope.launch { model.setLivePlayer(key) } else model.viewModelScope.launch { model.setVodPlayer(key) }
        // Cleared after the branch reads it; any target other than "live", null included, sets the
        // VOD player.
        playerState.value = null
    }
}
