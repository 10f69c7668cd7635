package unnamed

/** The settings screen's account block: device, session and account names. */
data class UiState(
    val deviceId: String = "",
    val sessionToken: String = "",
    val sessionId: String = "",
    val accountName: String = "",
    val activeBrand: String = "",
)
