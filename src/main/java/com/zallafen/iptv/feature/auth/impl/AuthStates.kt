@file:JvmName("AuthStates")

package com.zallafen.iptv.feature.auth.impl

/** State of the sign-in screen (built in place of the decompiled copy AuthState.java). */
sealed interface AuthState {
    data class Error(val message: String) : AuthState

    data object Idle : AuthState

    data object Loading : AuthState

    data class Success(val message: String = "Authenticated successfully") : AuthState
}
