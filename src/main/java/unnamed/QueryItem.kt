package unnamed

/**
 * A reseller playlist of this device (devices/{deviceId}/playlists/{id}): its source mode ("xtream",
 * "stalker" or "portal"), the template that holds the source's host, and its own loading mode
 * ("all", "category" or blank for the global one).
 */
data class QueryItem(
    val id: String,
    val name: String,
    val type: String,
    val templateId: String,
    val addedAt: Long,
    val loadMode: String,
)

typealias Playlist = QueryItem

typealias PlaylistsSnapshotListener = QuerySnapshotListener

/** A template of the activation store (templates/{id}): the host of a source and its mode. */
data class ActivationResult(val host: String, val mode: String)
