package com.zallafen.iptv.core.model

/** One episode; stalkerCmd is set only for MAC-portal series ("cmd|episode=n"). */
data class Episode(
    val id: Int,
    val episodeNum: Int,
    val title: String,
    val containerExtension: String,
    val duration: String,
    val seasonNumber: Int,
    val plot: String = "",
    val releaseDate: String = "",
    val thumbnail: String = "",
    val stalkerCmd: String? = null
)
