/*
 * Reports whether any of the three lists holds an element; three empty lists give false.
 */
package com.zallafen.iptv.feature.live.impl

class HasAnyContentCombiner(
    private val firstList: List<*>,
    private val secondList: List<*>,
    private val thirdList: List<*>
) {
    fun combine(): Boolean = firstList.isNotEmpty() || secondList.isNotEmpty() || thirdList.isNotEmpty()
}
