/*
 * The two coroutines AppGateViewModel starts: appGateStart follows the device activation
 * (AppGateStartContinuation), gateCollector the panel account's state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.ui.AppGateViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun AppGateViewModel.appGateStart() = AppGateStartContinuation.start(viewModelScope, this)

/**
 * Checks the account's credentials now and every 15 minutes into the gate state. After the first
 * check the app counts as ready; before that, an account that checks OK but has no content yet gets
 * its first catalogue sync, with the content flagged as preparing meanwhile.
 */
suspend fun AppGateViewModel.gateCollector() {
    var first = true
    while (true) {
        val state = try {
            liveRepository.checkCredentials()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            GateState.UNREACHABLE
        }
        gateState.value = state
        if (first) {
            first = false
            if (state == GateState.OK && runCatching { liveRepository.getCount().first() }.getOrDefault(0) == 0) {
                isContentPreparing.value = true
                firstSyncPreparing.value = true
                try {
                    syncDataUseCase?.invoke()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The catalogue screens sync on their own when they open.
                }
                isContentPreparing.value = false
                firstSyncPreparing.value = false
            }
            appReady.value = true
        }
        delay(GATE_CHECK_INTERVAL_MS)
    }
}

private const val GATE_CHECK_INTERVAL_MS = 15 * 60_000L
