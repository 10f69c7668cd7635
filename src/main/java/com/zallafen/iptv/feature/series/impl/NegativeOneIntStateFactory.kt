/*
 * Each call returns a new int state starting at -1, so callers must remember it to keep it.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object NegativeOneIntStateFactory : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}
