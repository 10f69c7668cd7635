/*
 * Private function object that returns a new Compose MutableState<Boolean> starting at false on
 * each call.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object MutableBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
