/*
 * Holds the descriptive fields for one series, all kept as strings, including rating and
 * releaseDate.
 */
package com.zallafen.iptv.core.model

data class SeriesDetails(
    val name: String,
    val cover: String,
    val plot: String,
    val cast: String,
    val director: String,
    val genre: String,
    val releaseDate: String,
    val rating: String,
    val backdrop: String
)
