/*
 * Same truncating Number-to-Int lambda as IntValueMapper, e.g. -1.7 becomes -1.
 */
package com.zallafen.iptv.feature.vod.impl

@Suppress("FunctionName")
private fun SavedIntValueMapper(): (Number) -> Int = { it.toInt() }
