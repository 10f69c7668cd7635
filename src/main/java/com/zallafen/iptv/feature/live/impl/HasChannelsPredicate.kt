/*
 * Returns true when the list has at least one element, and false when it is empty.
 */
package com.zallafen.iptv.feature.live.impl

class HasChannelsPredicate : suspend (List<*>) -> Boolean {
    override suspend fun invoke(channels: List<*>): Boolean {
        val hasChannels = channels.isNotEmpty()
        return hasChannels
    }
}
