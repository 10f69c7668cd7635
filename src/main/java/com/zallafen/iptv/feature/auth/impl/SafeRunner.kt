/*
 * Requests focus, catching and discarding any exception requestFocus throws.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.ui.focus.FocusRequester

private class SafeRunner(
    private val focusRequester: FocusRequester
) : () -> Unit {
    override fun invoke() {
        runCatching { focusRequester.requestFocus() }
    }
}
