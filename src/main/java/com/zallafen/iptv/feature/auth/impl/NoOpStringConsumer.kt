/*
 * String callback that ignores its argument and does nothing.
 */
package com.zallafen.iptv.feature.auth.impl

private object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
