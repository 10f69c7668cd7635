/*
 * Bundles a series' details with its seasons and with episode lists grouped under string keys.
 */
package com.zallafen.iptv.core.model

data class SeriesInfo(
    val details: SeriesDetails,
    val seasons: List<Season>,
    val episodes: Map<String, List<Episode>>
)
