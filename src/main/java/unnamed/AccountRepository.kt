package unnamed

import com.zallafen.iptv.core.model.AuthSession

/** The panel account calls behind [AuthRepository]; OfflineFirstAuthRepository implements it. */
interface AccountRepository : AuthRepository {
    suspend fun authenticate(username: String, password: String, mac: String, fallbackServerUrl: String): AuthSession

    /** The password shared by activation-code accounts (action=getactivecodepass). */
    suspend fun getActivationPassword(): String

    suspend fun clearSession()
}
