/*
 * Device activation: a licence check against the reseller's activation store (Firestore:
 * devices/{deviceId}, devices/{deviceId}/playlists, templates/{templateId}). The device is active
 * only while its document says so (DeviceActivation.isActive), and only an active device is offered
 * its playlists or bound to a playlist's source. The Firebase stand-in in stubs/ never activates a
 * device.
 */
package unnamed

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SnapshotListenOptions
import com.zallafen.iptv.core.network.activation.DeviceActivation
import com.zallafen.iptv.core.network.stalker.StalkerSession
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
open class ActivationManager(
    val deviceIdProvider: DeviceIdManager,
    private val portalBinder: PortalBinder,
    private val sessionManager: SessionManager,
) {
    /** The thread that the store's snapshot callbacks run on. */
    val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "activation").apply { isDaemon = true } }
    val listenerExecutor: Executor get() = executor
    val listenOptions: SnapshotListenOptions = SnapshotListenOptions.Builder().setExecutor(executor).build()

    /** This device's activation; null while there is no document or it cannot be read. */
    val activationFlow: Flow<DeviceActivation?> = callbackFlow(DeviceFlowProducer(this))
    val activations: Flow<DeviceActivation?> get() = activationFlow

    /** The reseller's playlists for this device, empty unless the device is active. */
    val playlistsFlow: Flow<List<Playlist>> = activationFlow.flatMapLatest { activation ->
        if (activation?.isActive == true) {
            val deviceId = deviceIdProvider.getDeviceId()
            callbackFlow { playlistsFlowProducer(this@ActivationManager, deviceId) }
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * Points the app at the playlist's source: a MAC portal (with the device's MAC) or an Xtream
     * panel host. False, with nothing changed, unless the device is active and the template has a
     * host.
     */
    suspend fun bind(playlist: Playlist): Boolean {
        val activation = activationFlow.first()
        if (activation?.isActive != true || playlist.templateId.isBlank()) return false
        val template = templateHostFlow(playlist.templateId).first()
        if (template.host.isBlank()) return false
        val mode = playlist.type.ifBlank { template.mode }.lowercase()
        if (mode == "stalker" || mode == "portal") {
            portalBinder.bind(template.host, activation.mac.ifBlank { sessionManager.fetchMac() })
        } else {
            portalBinder.unbind()
            sessionManager.serverUrl = template.host
        }
        return true
    }
}

/** The name the generated view-model factory uses for the ActivationManager singleton. */
@Singleton
class ActivationRepository @Inject constructor(
    deviceIdManager: DeviceIdManager,
    portalBinder: StalkerRepository,
    sessionManager: SessionManager,
) : ActivationManager(deviceIdManager, portalBinder, sessionManager)

/** The device id that the activation store knows this device by (made on first use). */
suspend fun DeviceIdManager.getDeviceId(): String {
    ensureDeviceId()
    return deviceIdFlow.first()
}

/** Sends each snapshot of devices/{deviceId} on as a DeviceActivation (null: no document, or an error). */
class DeviceSnapshotListener(
    private val scope: ProducerScope<*>,
    private val manager: ActivationManager,
    private val deviceId: String,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        val activation = if (error != null || value == null || !value.exists()) null else DeviceActivation(
            status = value.getString("status"),
            mode = value.getString("mode"),
            host = value.getString("host"),
            key = value.getString("key"),
            mac = value.getString("mac").orEmpty(),
            expiresAt = value.getLong("expiresAt"),
            message = value.getString("message"),
            error = value.getString("error"),
        )
        @Suppress("UNCHECKED_CAST")
        (scope as ProducerScope<DeviceActivation?>).trySend(activation)
    }
}

/** Sends the host and mode of each snapshot of templates/{templateId}; blank when it is missing. */
class TemplateSnapshotListener(private val scope: ProducerScope<ActivationResult>) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        scope.trySend(ActivationResult(value?.getString("host").orEmpty(), value?.getString("mode").orEmpty()))
    }
}

/** Hands a MAC portal's host and the device MAC to the Stalker session that the repositories use. */
open class PortalBinder(private val session: StalkerSession) {
    fun bind(host: String, mac: String) {
        session.portalHost = host
        session.deviceMac = mac
        session.invalidateAuth()
    }

    fun unbind() = session.clear()
}

/** The name the generated view-model factory uses for the PortalBinder singleton. */
@Singleton
class StalkerRepository @Inject constructor(session: StalkerSession) : PortalBinder(session)
