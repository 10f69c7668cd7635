package unnamed

/** What the panel says about the stored account (OfflineFirstLiveRepository.checkCredentials). */
enum class GateState { UNKNOWN, OK, EXPIRED, DISABLED, WRONG_CREDENTIALS, UNREACHABLE }
