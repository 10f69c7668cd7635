/*
 * Each call returns a new int state starting at -1; remember it to survive recomposition.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object NegativeOneIntStateFactory2 : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}
