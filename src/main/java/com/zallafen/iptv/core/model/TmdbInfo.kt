package com.zallafen.iptv.core.model

/** Movie metadata from get_vod_info; absent values are "". */
data class TmdbInfo(
    val backdrop: String,
    val coverImage: String,
    val cast: String,
    val director: String,
    val genre: String,
    val plot: String,
    val duration: String,
    val releaseDate: String,
    val rating: String,
    val youtubeTrailer: String
)
