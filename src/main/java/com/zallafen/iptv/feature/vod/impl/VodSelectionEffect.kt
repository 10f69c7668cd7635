/*
 * Passes the host, the stored current index and the requested index to moveSelection.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import unnamed.FocusListController

private suspend fun VodSelectionEffect(host: FocusListController, index: Int, indexState: MutableIntState) {
    moveSelection(host, indexState.intValue, index)
}
