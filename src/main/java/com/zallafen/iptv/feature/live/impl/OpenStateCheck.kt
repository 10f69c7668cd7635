package com.zallafen.iptv.feature.live.impl

// True when the state matches the expected adult mode and has channels.
class OpenStateCheck(
    private val expectedAdultMode: Boolean,
) {
    /**
     * An empty channel list fails even when the adult mode matches.
     */
    suspend operator fun invoke(data: UiState.Success): Boolean =
        data.adultMode == expectedAdultMode && data.streams.isNotEmpty()
}
