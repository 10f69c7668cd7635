/*
 * Chooses a channel-list status from the selected category, the visible-stream request, a category
 * pending fallback streams, the error state and a loading flag.
 */
package com.zallafen.iptv.feature.live.impl

class ChannelListStatusMapper {
    suspend operator fun invoke(
        categoryId: String?,
        visibleStreamRequest: Triple<String, String, Set<String>>,
        fallbackStreamsCategoryId: String,
        categoryErrorState: Pair<Set<String>, Boolean>,
        isLoading: Boolean
    ): ChannelListStatus {
        return when {
            categoryId == null -> {
                if (categoryErrorState.second) ChannelListStatus.Failed else ChannelListStatus.Loading
            }
            // Branches are checked in order, so favorites is never Loading or Failed once the
            // request matches, and errors only show after loading ends.
            visibleStreamRequest.first != categoryId -> ChannelListStatus.Loading
            categoryId == "favorites" -> ChannelListStatus.Empty
            fallbackStreamsCategoryId == categoryId -> ChannelListStatus.Loading
            isLoading -> ChannelListStatus.Loading
            categoryId in categoryErrorState.first -> ChannelListStatus.Failed
            else -> ChannelListStatus.Empty
        }
    }
}
