/*
 * One season of a series: its number, name, air date, episode count and cover.
 */
package com.zallafen.iptv.core.model

data class Season(
    val number: Int,
    val name: String,
    val airDate: String,
    val episodeCount: Int,
    val cover: String
)
