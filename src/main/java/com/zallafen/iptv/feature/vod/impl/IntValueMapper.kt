/*
 * Returns a lambda truncating any Number to Int, e.g. 2.9 becomes 2.
 */
package com.zallafen.iptv.feature.vod.impl

@Suppress("FunctionName")
private fun IntValueMapper(): (Number) -> Int = { it.toInt() }
