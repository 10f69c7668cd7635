/*
 * A movie's details; tmdbInfo is null when metadata is absent.
 */
package com.zallafen.iptv.core.model

data class VodInfo(
    val streamId: Int,
    val name: String,
    val containerExtension: String,
    val coverUrl: String,
    val tmdbInfo: TmdbInfo?
)
