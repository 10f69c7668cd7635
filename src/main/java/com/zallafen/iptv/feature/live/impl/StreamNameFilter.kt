/*
 * A predicate that keeps a stream only if its category is neither hidden nor locked and its name
 * contains the query, ignoring case.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.LiveStream

class StreamNameFilter(
    private val hiddenCategoryIds: Set<String>,
    private val lockedCategoryIds: Set<String>,
    private val query: String
) : (LiveStream) -> Boolean {
    override fun invoke(stream: LiveStream): Boolean {
        return stream.categoryId !in hiddenCategoryIds &&
            stream.categoryId !in lockedCategoryIds &&
            stream.name.contains(query, ignoreCase = true)
    }
}
