package com.zallafen.iptv.core.network.activation

/**
 * This device's document in the reseller's activation store (devices/{deviceId}). The device is
 * active only with status "active" and a source mode ("xtream", "stalker" or "portal").
 */
data class DeviceActivation(
    val status: String? = null,
    val mode: String? = null,
    val host: String? = null,
    val key: String? = null,
    val mac: String = "",
    /** Epoch ms; 0 or less means no expiry. */
    val expiresAt: Long? = null,
    val message: String? = null,
    val error: String? = null,
) {
    val expiry: Long? get() = expiresAt

    val isActive: Boolean get() = status == "active" && !mode.isNullOrBlank()
}
