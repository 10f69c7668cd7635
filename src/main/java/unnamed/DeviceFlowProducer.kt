/*
 * Listens to this device's document in the Firestore "devices" collection and passes each snapshot
 * to DeviceSnapshotListener on the manager's executor.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DeviceFlowProducer(private val manager: ActivationManager) : suspend (ProducerScope<*>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<*>) {
        val deviceId = manager.deviceIdProvider.getDeviceId()
        val docRef = FirebaseFirestore.getInstance().collection("devices").document(deviceId)
        val reg = docRef.addSnapshotListener(manager.executor, DeviceSnapshotListener(scope, manager, deviceId))
        // Suspends until the channel closes, then removes the listener registration.
        scope.awaitClose { reg.remove() }
    }
}
