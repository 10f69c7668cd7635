/*
 * Click handler that sets the shared visibility flag to false, which closes whatever that flag
 * shows.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

internal class HideSubtitleMenuAction(
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
