/*
 * Turns an optional device activation into a flow that it emits into the collector. With no
 * activation, a single null is emitted. Otherwise each update to the style or to this device's
 * activation re-runs the switch transform with the latest style.
 */
package unnamed

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal class ObserveActivationFlow(private val manager: ActivationManager) {
    internal suspend fun collect(
        collector: FlowCollector<Any?>,
        activation: DeviceActivation?,
    ) {
        val flow = if (activation == null) {
            flowOf(null)
        } else {
            // combine waits until both sources have emitted once, then passes on only the style.
            // Each new value cancels the transform still running for the previous one.
            combine(
                manager.headersUtil.styleFlow,
                // Updates for this device, keyed by its MAC address.
                callbackFlow(MacActivationProducer(manager, activation.mac)),
            ) { style, _ -> style }
                .transformLatest(ActivationSwitchTransform(activation, manager))
        }

        collector.emitAll(flow)
    }
}
