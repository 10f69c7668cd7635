package unnamed

/**
 * Signs the device in to the panel. Failures throw: a message "WRONG_CODE" for a refused login,
 * "ACCOUNT_INACTIVE:<reason>" for an expired, banned or disabled account.
 */
interface AuthRepository {
    /** Logs in with an activation code (the panel username; the password is the shared one). */
    suspend fun loginWithCode(code: String)

    /** Logs in with a username ([credentials]) and password ([code]). */
    suspend fun loginWithCredentials(code: String, credentials: String)

    /** The login form's activation-code login. */
    suspend fun login(credentials: String, loadBalancingKey: String)

    suspend fun logout()
}
