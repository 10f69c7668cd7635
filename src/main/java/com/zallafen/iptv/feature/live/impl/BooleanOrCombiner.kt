/*
 * Combines the two stored flags with logical OR, so either one being true suffices.
 */
package com.zallafen.iptv.feature.live.impl

class BooleanOrCombiner(
    private val leftFlag: Boolean,
    private val rightFlag: Boolean
) {
    fun combine(): Boolean = leftFlag || rightFlag
}
