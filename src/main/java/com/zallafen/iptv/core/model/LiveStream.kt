package com.zallafen.iptv.core.model

/** A live channel; stalkerCmd is set only for MAC-portal channels. */
data class LiveStream(
    val id: Int,
    val name: String,
    val streamIcon: String,
    val epgChannelId: String,
    val categoryId: String,
    val isAdult: Boolean,
    val tvArchive: Boolean = false,
    val stalkerCmd: String? = null
)
