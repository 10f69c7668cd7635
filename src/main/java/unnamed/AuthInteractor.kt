package unnamed

/**
 * The [AuthRepository] the auth screen uses: makes sure the device has its id, then logs in
 * through the account repository (which presents the [deviceApi] MAC to the panel).
 */
class AuthInteractor(
    private val accountRepository: AccountRepository,
    private val deviceApi: DeviceApi,
    private val contentRepository: ContentRepository
) : AuthRepository by accountRepository {

    override suspend fun loginWithCode(code: String) {
        contentRepository.ensureDeviceId()
        accountRepository.loginWithCode(code)
    }

    override suspend fun loginWithCredentials(code: String, credentials: String) {
        contentRepository.ensureDeviceId()
        accountRepository.loginWithCredentials(code, credentials)
    }

    override suspend fun login(credentials: String, loadBalancingKey: String) = loginWithCode(credentials)
}

/** The [LoginApi] the auth screen is given: the account and device repositories of the session. */
class SessionInteractor(
    val accountRepository: AccountRepository,
    val contentRepository: ContentRepository
) : LoginApi
