/*
 * Shared stateless no-op, usable wherever a () -> Unit is needed.
 */
package com.zallafen.iptv.feature.vod.impl

object EmptyAction : () -> Unit {
    override fun invoke() {}
}

@Suppress("FunctionName")
private fun EmptyAction(): () -> Unit = {}
