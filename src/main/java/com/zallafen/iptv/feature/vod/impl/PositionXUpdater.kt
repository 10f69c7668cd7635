/*
 * Callback that copies each measured size's width into the shared positionX state (the seek
 * bar's width, which turns a touch x into a fraction).
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableFloatState

import androidx.compose.ui.unit.IntSize as PackedOffset

class PositionXUpdater(private val positionX: MutableFloatState) : (PackedOffset) -> Unit {
    override fun invoke(offset: PackedOffset) {
        positionX.floatValue = offset.width.toFloat()
    }
}
