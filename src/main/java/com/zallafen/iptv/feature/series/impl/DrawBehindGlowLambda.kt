/*
 * Stateless draw callback that strokes one line in the base color at 0.08 alpha, reading only the
 * given draw scope.
 */
package com.zallafen.iptv.feature.series.impl

import unnamed.ColorAlphaKt
import unnamed.DrawScopeExtKt
import unnamed.hy1
import unnamed.px2
import unnamed.z30

object DrawBehindGlowLambda : Function1<z30, Unit> {
    /**
     * Both endpoints take the same y value, so the line is always horizontal.
     */
    override fun invoke(drawScope: z30) {
        // Thin faint line along the bottom edge
        DrawScopeExtKt.drawLine(drawScope, ColorAlphaKt.withAlpha(ColorAlphaKt.baseColor, 0.08f), hy1.ulov(0.0f, px2.vdb(drawScope.vdb())), hy1.ulov(px2.vdok(drawScope.vdb()), px2.vdb(drawScope.vdb())), drawScope.wsrphwe(1), 0, 496)
    }
}
