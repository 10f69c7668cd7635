/*
 * Callback that copies each measured size's width into the shared trackWidth state (the seek
 * bar's width, which turns a touch x into a fraction).
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableFloatState

import androidx.compose.ui.unit.IntSize

class PositionXUpdater(private val trackWidth: MutableFloatState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        trackWidth.floatValue = size.width.toFloat()
    }
}
