/*
 * Streams the device's playlists from the Firestore path devices/{deviceId}/playlists into this
 * producer scope. A snapshot listener is registered with the activation manager's listen options.
 * It stays active while the flow is collected and is removed when the collector closes.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<Playlist>>.playlistsFlowProducer(
    activationManager: ActivationManager,
    deviceId: String,
) {
    val firestore = FirebaseFirestore.getInstance()
    val collection = firestore
        .collection("devices")
        .document(deviceId)
        .collection("playlists")

    val listener = collection.addSnapshotListener(
        activationManager.listenOptions,
        PlaylistsSnapshotListener(this),
    )

    // Keep the snapshot listener registered until the flow collector goes away.
    awaitClose {
        listener.remove()
    }
}
