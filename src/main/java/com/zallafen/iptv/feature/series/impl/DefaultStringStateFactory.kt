/*
 * Each call creates a new string state holding "Default"; keep it with remember across
 * recompositions.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultStringStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("Default")
}
