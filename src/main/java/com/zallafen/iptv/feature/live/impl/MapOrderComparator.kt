/*
 * Orders streams by the index their id, as a string, maps to. Both ids must be map keys, or the !!
 * throws.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.LiveStream

class MapOrderComparator(
    private val orderMap: Map<String, Int>
) : Comparator<LiveStream> {
    override fun compare(p1: LiveStream?, p2: LiveStream?): Int {
        val first = orderMap[p1!!.id.toString()]!!
        val second = orderMap[p2!!.id.toString()]!!
        return compareValues(first, second)
    }
}
