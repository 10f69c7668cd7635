package unnamed

/** The device identity the panel sees: the MAC address sent with every login and stream. */
interface DeviceApi {
    suspend fun fetchMac(): String
}
