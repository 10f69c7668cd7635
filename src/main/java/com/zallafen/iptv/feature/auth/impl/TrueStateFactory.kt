package com.zallafen.iptv.feature.auth.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates a boolean state that starts as true.
private class TrueStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call returns a new, independent state starting at true.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)

    companion object {
        // One shared instance is enough because the factory holds no state.
        val INSTANCE = TrueStateFactory()
    }
}
