/*
 * Creates a fresh mutable string state, starting empty, on each call.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SecondStringStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
