/*
 * Logs in through the view model's repository with paced retries under one 90-second limit, then
 * maps success, timeout or failure onto the UI state.
 */
package com.zallafen.iptv.feature.auth.impl

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal suspend fun AuthViewModel.AuthenticateRoutine(credentials: String) {
    _uiState.value = AuthState.Loading
    attemptCount = 0
    val startedAt = System.currentTimeMillis()
    var lastError: Exception? = null

    // The whole loop, delays included, shares this budget; when it runs out the block is cancelled
    // and result is null.
    val result = withTimeoutOrNull(90_000L) {
        while (attemptCount < maxRetries) {
            try {
                authRepository.login(credentials, loadBalancingKey)
                return@withTimeoutOrNull true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                attemptCount++
                if (!isRetryable(e)) break

                val msgLower = e.message?.lowercase().orEmpty()
                // Network-level errors and failover messages end the loop at once with false
                // rather than waiting and trying again.
                val isDomainsExhausted = e is UnknownHostException ||
                        e is ConnectException ||
                        e is SocketTimeoutException ||
                        (msgLower.contains("all domains")) ||
                        (msgLower.contains("domains unreachable")) ||
                        (msgLower.contains("no valid domain")) ||
                        (msgLower.contains("failover exhausted"))

                if (isDomainsExhausted) {
                    break
                }

                // There is no pause after the final attempt, so the last failure is reported
                // without an extra 2 s wait.
                if (attemptCount < maxRetries) delay(2_000L)
            }
        }
        false
    }

    if (result == true) {
        // A login that finishes in 40 ms waits a further 110 ms before Success; one that takes 200
        // ms moves on at once.
        val elapsed = System.currentTimeMillis() - startedAt
        // Hold the loading state for at least 150 ms
        if (elapsed < 150L) delay(150L - elapsed)
        _uiState.value = AuthState.Success()
        attemptCount = 0
    }
    else if (result == null) {
        val elapsed = System.currentTimeMillis() - startedAt
        Log.e("AuthVM", "authenticate TIMED OUT after $attemptCount attempts in ${elapsed}ms")
        _uiState.value = AuthState.Error("Server is not responding.\nPlease try again later.")
    }
    else if (result == false) {
        val elapsed = System.currentTimeMillis() - startedAt
        Log.e("AuthVM", "authenticate FAILED after $attemptCount attempts in ${elapsed}ms: ${lastError?.javaClass?.simpleName}")
        // lastError is null only when maxRetries is not positive, because the loop then never
        // runs.
        _uiState.value = AuthState.Error(toErrorMessage(lastError))
    }
}
