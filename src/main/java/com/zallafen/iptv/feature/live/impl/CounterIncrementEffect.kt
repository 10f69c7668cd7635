/*
 * Suspending effect that, when the token holds a non-null value, passes true to the gate's
 * writeBooleanState and increments ticks by one.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.CounterIncrementEffect(
    token: State<Int?>,
    gate: MutableState<Boolean>,
    ticks: MutableState<Int>,
) {
    // A null token leaves both states untouched, so ticks stays at, for example, 3.
    if (token.value != null) {
        gate.value = true
        ticks.value = ticks.value + 1
    }
}
