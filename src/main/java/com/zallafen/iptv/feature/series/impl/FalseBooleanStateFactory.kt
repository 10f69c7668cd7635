/*
 * Each call creates a new boolean state set to false; keep it with remember.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
