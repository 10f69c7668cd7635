package unnamed

/** The panel account as the last credential check found it (LiveStreamRepository.checkCredentials). */
enum class GateState { UNKNOWN, OK, WRONG_CREDENTIALS, EXPIRED, DISABLED, UNREACHABLE }
