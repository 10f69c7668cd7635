/*
 * Click action bound to one item that stores it as the selected value and then sets expanded to
 * false.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

private class SelectItemAndCloseLambda(
    private val item: String,
    private val selected: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selected.value = item
        expanded.value = false
    }
}
