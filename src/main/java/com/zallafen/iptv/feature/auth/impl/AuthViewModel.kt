/*
 * Restores a stored login when the ViewModel is created and runs form logins, publishing progress
 * and outcome through uiState. On creation it ensures a device id, reads the stored token and
 * login mode once, and then either goes Idle or calls autoLogin (activation code) or
 * autoLoginCredentials (username plus stored secret). Both login paths try up to maxAttempts times
 * inside a 30-second window and turn the last exception into user-facing text. autoLogin also
 * schedules delayed background retries, tracked in retryJob and retryCount, and the form actions
 * cancel any pending retryJob first so a late retry cannot overwrite their result.
 */
package com.zallafen.iptv.feature.auth.impl

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import unnamed.AuthRepository
import unnamed.DeviceIdManager
import unnamed.AppLog
import unnamed.LoginApi
import unnamed.NetworkMonitor
import unnamed.SessionManager
import unnamed.UserPreferences
import unnamed.setLanguage as saveLanguage

/**
 * Restores the stored session on start and exposes the authentication state to the UI.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val loginApi: LoginApi,
    val deviceIdManager: DeviceIdManager,
    val sessionManager: SessionManager,
    val networkMonitor: NetworkMonitor,
    val loadBalancingKey: String,
    val userPreferences: UserPreferences,
) : ViewModel() {
    /**
     * Counts background retries scheduled by autoLogin; a new one is scheduled only while this is
     * below maxRetries.
     */
    var retryCount = 0
    /**
     * Attempts made within one login call, all sharing the same 30-second window.
     */
    val maxAttempts = 3
    val maxRetries = 3
    /**
     * The pending delayed autoLogin, kept so the form actions can cancel it.
     */
    var retryJob: Job? = null

    /**
     * The attempt in progress, or the last one made, within the current login call; reset to 0
     * when each call starts and reported in the failure log.
     */
    internal var attemptCount = 0

    /**
     * Eagerly shared, so it reads "en" until the preferences emit their first value.
     */
    val language: StateFlow<String> = userPreferences.languageFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "en")

    /**
     * Starts as Idle, but init sets it to Loading right away.
     */
    internal val _uiState = MutableStateFlow<AuthState>(AuthState.Idle)
    val uiState: StateFlow<AuthState> = _uiState.asStateFlow()

    /** Device UUID. */
    val deviceId: StateFlow<String> = deviceIdManager.deviceIdFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** Current session token. */
    val sessionToken: StateFlow<String> =
        sessionManager.tokenFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = "",
        )

    /** The stored code or username, to prefill the form after a failed auto-login. */
    val initialInput: StateFlow<String> =
        combine(sessionManager.loginModeFlow, sessionManager.tokenFlow, sessionManager.credentialsFlow) { mode, token, username ->
            if (mode == "credentials") username else token
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The form's activation-code login. */
    fun authenticate(code: String) {
        // Cancelling first stops a scheduled autoLogin from running after this login and replacing
        // its state.
        retryJob?.cancel()
        viewModelScope.launch { AuthenticateRoutine(code.trim()) }
    }

    /** The form's username/password login. */
    fun authenticateCredentials(username: String, password: String) {
        retryJob?.cancel()
        // The password goes unchanged into the first parameter (named code), and the trimmed
        // username goes into the second.
        viewModelScope.launch { autoLoginCredentials(password, username.trim()) }
    }

    fun setLanguage(language: String) {
        // The import alias keeps this call from resolving to this member itself, which would
        // otherwise recurse.
        viewModelScope.launch { saveLanguage(language) }
    }

    init {
        // Set before the coroutine launches, so a collector sees Loading instead of Idle while the
        // stored session is read.
        _uiState.value = AuthState.Loading
        viewModelScope.launch {
            // Ensure device UUID exists
            deviceIdManager.ensureDeviceId()

            // Read the stored session once.
            val token    = sessionManager.tokenFlow.first()
            // Both values are read once with first(), so later changes to the stored session do
            // not restart auto-login.
            val loginMode = sessionManager.loginModeFlow.first()
            when {
                // Any token shorter than 4 characters, including the empty default, counts as no
                // saved session and leaves the form Idle.
                token.length < 4 -> _uiState.value = AuthState.Idle
                // Any mode other than "credentials", including an empty or unknown one, is treated
                // as an activation-code login.
                loginMode != "credentials"                -> autoLogin(token)
                else -> {
                    val username = sessionManager.credentialsFlow.first()
                    // The stored token fills the first parameter, the same slot the form fills
                    // with the password.
                    autoLoginCredentials(token, username)
                }
            }
        }
    }

    // Network failures are retryable; rejected codes and inactive accounts are not.
    internal fun isRetryable(e: Exception): Boolean {
        // A null message becomes "", and lowercasing makes the checks below case-insensitive.
        val msg = e.message?.lowercase() ?: ""
        // The rejection markers are checked first, so an IOException whose message has wrong_code
        // is still not retried.
        if (msg.contains("wrong_code")) return false
        if (msg.contains("account_inactive")) return false
        // The three socket exceptions are IOException subclasses, so the first test already covers
        // them; the message checks also let other exception types with network-failure text count
        // as retryable.
        return e is IOException ||
               e is SocketTimeoutException ||
               e is ConnectException ||
               e is UnknownHostException ||
               msg.contains("timeout") ||
               msg.contains("unable to resolve") ||
               msg.contains("failed to connect")
    }

    /**
     * Auto-login using stored credentials.
     * Called when loginMode == "credentials".
     */
    private suspend fun autoLoginCredentials(code: String, credentials: String) {
        AppLog.log(Log.DEBUG, "autoLoginCredentials")
        _uiState.value = AuthState.Loading
        attemptCount = 0
        var lastError: Exception? = null
        // The timeout covers every attempt and pause. On expiry the block yields null, which
        // counts as failure, and lastError may still be null if the first attempt was running.
        val success = withTimeoutOrNull(30_000L) {
            for (attempt in 1..maxAttempts) {
                attemptCount = attempt
                try {
                    authRepository.loginWithCredentials(code, credentials)
                    return@withTimeoutOrNull true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    lastError = e
                    AppLog.log(Log.DEBUG, "  attempt $attempt failed: ${e::class.java.simpleName}")
                    // Checked on the raw message, so only the lowercase marker stops here;
                    // isRetryable below catches other casings.
                    if (e.message?.contains("wrong_code") == true) return@withTimeoutOrNull false
                    // No pause follows the last attempt. In the worst case there are three
                    // attempts with two 500 ms pauses between them.
                    if (!isRetryable(e) || attempt == maxAttempts) return@withTimeoutOrNull false
                    delay(500)
                }
            }
            // Only reached if maxAttempts is below 1, because every path through the last attempt
            // returns.
            false
        } ?: false
        if (success) {
            _uiState.value = AuthState.Success()
        } else {
            Log.e("AuthVM", "autoLoginCredentials FAILED", lastError)
            // No background retry is scheduled on this path.
            _uiState.value = AuthState.Error(toLoginErrorMessage(lastError))
        }
    }

    /**
     * Maps errors for credential logins. Auth rejections and reply-parsing errors read as bad
     * credentials; for example, "HTTP 403" becomes "Wrong username or password". Every other
     * message falls through to toErrorMessage.
     */
    private fun toLoginErrorMessage(e: Exception?): String {
        val msg = e?.message?.lowercase() ?: ""
        return when {
            msg.contains("wrong_code") || msg.contains("401") || msg.contains("403") ||
            msg.contains("json") || msg.contains("parse") || msg.contains("expected") ->
                "Login Failed!\nWrong username or password."
            else -> toErrorMessage(e)
        }
    }

    /**
     * Auto-login with a stored activation code.
     * Keeps the loading state for at least 150 ms on success.
     */
    private suspend fun autoLogin(code: String) {
        AppLog.log(Log.INFO, "autoLogin")
        _uiState.value = AuthState.Loading
        attemptCount = 0
        var lastError: Exception? = null
        val startMs  = System.currentTimeMillis()
        // Connectivity is sampled before the attempts, so a device that was offline at the start
        // can get a background retry even if it is back online later.
        val wasOnline = isOnlineNow()

        val success = withTimeoutOrNull(30_000L) {
            for (attempt in 1..maxAttempts) {
                attemptCount = attempt
                try {
                    authRepository.loginWithCode(code)
                    return@withTimeoutOrNull true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    lastError = e
                    val elapsed = System.currentTimeMillis() - startMs
                    AppLog.log(Log.DEBUG, "  attempt $attempt failed in ${elapsed}ms: ${e::class.java.simpleName}")
                    // A rejected or inactive code ends the loop at once, on any attempt.
                    if (e.message?.contains("wrong_code") == true ||
                        e.message?.contains("account_inactive") == true) return@withTimeoutOrNull false
                    if (!isRetryable(e)) return@withTimeoutOrNull false
                    if (attempt == maxAttempts) return@withTimeoutOrNull false
                    delay(500)
                }
            }
            false
        } ?: false

        val totalMs = System.currentTimeMillis() - startMs
        if (success) {
            // Show loading for at least 150 ms
            val remaining = 150L - totalMs
            if (remaining > 0) delay(remaining)
            _uiState.value = AuthState.Success()
        } else {
            Log.e("AuthVM", "autoLogin FAILED after $attemptCount attempts in ${System.currentTimeMillis() - startMs}ms: ${lastError?.javaClass?.simpleName}")
            // The error is shown first, so the UI displays it while any background retry waits.
            _uiState.value = AuthState.Error(toErrorMessage(lastError))
            // Online both before and after means the failure is not put down to connectivity, so
            // no retry is scheduled.
            if (wasOnline && isOnlineNow()) return
            val error = lastError
            // A null lastError, as when the timeout cut off the first attempt, still allows a
            // retry.
            if (error != null && error !is CancellationException && !isRetryable(error)) return
            if (retryCount < maxRetries) {
                retryCount++
                retryJob = viewModelScope.launch {
                    delay(3_000)
                    autoLogin(code)
                }
            }
        }
    }

    /** Current connectivity; assumed online when it can't be read within one second. */
    private suspend fun isOnlineNow(): Boolean = try {
        // Returns true when the monitor emits nothing within one second, so autoLogin treats an
        // unknown state as online.
        withTimeoutOrNull(1_000) { networkMonitor.isOnline.first() } ?: true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A failing monitor also counts as online.
        true
    }

    /**
     * The first matching branch wins, so order matters. For example, "connect timed out" gives the
     * not-responding text, because the timeout branch comes before the "connect" branch.
     */
    internal fun toErrorMessage(e: Exception?): String {
        val msg = e?.message?.lowercase() ?: ""
        return when {
            msg.contains("wrong_code") ->
                "Wrong Code!\nThe activation code you entered is incorrect."
            // substringAfter returns the whole message when there is no colon, so the reason
            // checks then search the full text. For example, "account_inactive: expired" gives the
            // expired text.
            msg.contains("account_inactive") -> when {
                // The reason follows the first colon of the message
                e?.message?.substringAfter(":")?.lowercase()?.contains("expire") == true ->
                    "Code Expired!\nYour subscription has expired.\nPlease renew to continue."
                // Matches reasons such as "banned" or "disabled".
                e?.message?.substringAfter(":")?.lowercase()?.let {
                        it.contains("ban") || it.contains("disable")
                    } == true ->
                    "Code Already Used!\nThis activation code is already bound to another device."
                else ->
                    "Account Inactive!\nThis account is not active.\nPlease contact your provider."
            }
            // A message with 404 anywhere in it counts as maintenance.
            msg.contains("404") ->
                "Service is under maintenance.\nPlease try again later."
            // Auth rejections share the wrong-code text with wrong_code itself.
            msg.contains("401") || msg.contains("403") ->
                "Wrong Code!\nThe activation code you entered is incorrect."
            msg.contains("timeout") || msg.contains("timed out") ->
                "Server is not responding.\nPlease check your internet connection."
            msg.contains("no password") ->
                "Activation service unavailable.\nPlease try again later."
            // This branch is checked before the wider "connect" test below, which also matches
            // words like "connection" and "disconnect".
            msg.contains("unable to resolve") || msg.contains("no address") ->
                "No Internet Connection!\nPlease check your network and try again."
            msg.contains("connect") ->
                "Unable to reach server.\nPlease try again later."
            // Parse errors in the server reply are shown as a wrong code.
            msg.contains("json") || msg.contains("parse") || msg.contains("expected") ->
                "Wrong Code!\nThe activation code you entered is incorrect."
            else ->
                "Something went wrong.\nPlease try again later."
        }
    }

}
