/*
 * Each call creates a new Compose MutableState starting at true, so no two callers share one
 * instance.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.mutableStateOf

private object TrueStateFactory : () -> androidx.compose.runtime.MutableState<Boolean> {
    override fun invoke(): androidx.compose.runtime.MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
