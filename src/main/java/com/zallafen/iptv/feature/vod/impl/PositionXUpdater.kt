/*
 * Callback that copies each packed offset's x into the shared positionX state. The high 32 bits
 * are taken as an Int and then converted to Float.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableFloatState

import unnamed.PackedOffset

class PositionXUpdater(private val positionX: MutableFloatState) : (PackedOffset) -> Unit {
    override fun invoke(offset: PackedOffset) {
        // The upper 32 bits of the packed value hold the x coordinate.
        positionX.floatValue = (offset.packedValue shr 32).toInt().toFloat()
    }
}
