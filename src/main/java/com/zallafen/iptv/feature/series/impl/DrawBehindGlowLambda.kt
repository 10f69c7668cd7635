/*
 * Stateless draw callback that strokes one line in the base color at 0.08 alpha, reading only the
 * given draw scope.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object DrawBehindGlowLambda : Function1<DrawScope, Unit> {
    /**
     * Both endpoints take the same y value, so the line is always horizontal.
     */
    override fun invoke(drawScope: DrawScope) {
        // Thin faint line along the bottom edge
        drawScope.drawLine(Color.White.copy(alpha = 0.08f), Offset(0.0f, drawScope.size.height), Offset(drawScope.size.width, drawScope.size.height), with(drawScope) { 1.dp.toPx() })
    }
}
