/*
 * Each call creates a new Compose MutableState starting at false, so no two callers share one
 * instance.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.mutableStateOf

private object FalseStateFactory : () -> androidx.compose.runtime.MutableState<Boolean> {
    override fun invoke(): androidx.compose.runtime.MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
