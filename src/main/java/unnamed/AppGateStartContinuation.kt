/*
 * Mirrors each activation emitted by the repository into the view model's state. It also persists
 * a status string derived from that activation, writing it on the preferences' dispatcher.
 */
package unnamed

import com.zallafen.iptv.core.network.activation.DeviceActivation
import com.zallafen.iptv.ui.AppGateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

object AppGateStartContinuation {
    suspend fun start(scope: CoroutineScope, viewModel: AppGateViewModel) {
        val activations = viewModel.activationRepository.activations
        // collect suspends for as long as the activations flow keeps running, handing each value
        // to the collector in order.
        activations.collect(ActivationCollector(viewModel, scope))
    }

    class ActivationCollector(
        private val viewModel: AppGateViewModel,
        private val scope: CoroutineScope,
    ) : FlowCollector<DeviceActivation?> {
        override suspend fun emit(activation: DeviceActivation?) {
            // State is set before the write, so it shows the newest activation even when saving
            // fails.
            viewModel.activationState.value = activation
            // Failures while deriving or saving are swallowed here, so one failed write does not
            // end the collection.
            runCatching {
                // A null activation is stored as an empty string; otherwise the status text is
                // kept, so "expired" is saved as "expired".
                val status = if (activation != null && activation.status == "active" && !activation.mode.isNullOrBlank()) {
                    "active"
                } else {
                    activation?.status ?: ""
                }
                withContext(viewModel.userPreferences.dispatcher) {
                    viewModel.userPreferences.saveActivationStatus(status)
                }
            }
        }
    }
}
