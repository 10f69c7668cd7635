package com.zallafen.iptv.feature.auth.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the initial, empty state of a text input.
private class EmptyStringStateFactory : () -> MutableState<String> {
    /**
     * Each call returns a new, independent state holding an empty string.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")

    companion object {
        // One shared instance is enough because the factory holds no state.
        val INSTANCE = EmptyStringStateFactory()
    }
}
