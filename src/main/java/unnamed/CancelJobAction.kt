/*
 * Cancels the view model's running mode job, if any, and turns the loading flag off.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

internal class CancelJobAction(val model: SettingsViewModel) : Function0<Unit> {
    override operator fun invoke() {
        // modeJob may be null when no mode change was started, so the safe call skips cancelling.
        model.modeJob?.cancel()
        model.loading.value = false
    }
}
