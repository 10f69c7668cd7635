/*
 * Gson models of the answer for one series: its details, a season list and episode lists grouped
 * under string keys. Every field is nullable, so absent parts come back as null.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/** get_series_info answer; panels send [] for an empty "info", which the tolerant adapter reads as null. */
data class NetworkSeriesInfo(
    @SerializedName("info") val info: NetworkSeriesDetails? = null,
    @SerializedName("seasons") val seasons: List<NetworkSeason>? = null,
    @SerializedName("episodes") val episodes: Map<String, List<NetworkEpisode>>? = null
)

/**
 * backdrop is typed Any, so Gson gives a String for a JSON string and an ArrayList for an array,
 * and callers must check which one they got.
 */
data class NetworkSeriesDetails(
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("releaseDate") val releaseDate: String? = null,
    @SerializedName("rating") val rating: String? = null,
    /** A URL string or a list of URLs. */
    @SerializedName("backdrop_path") val backdrop: Any? = null
)

/**
 * season_number and episode_count are strings here, while Season holds Int values.
 */
data class NetworkSeason(
    @SerializedName("season_number") val seasonNumber: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("episode_count") val episodeCount: String? = null,
    @SerializedName("cover") val cover: String? = null
)

/**
 * id is a string here, while Episode.id is an Int. duration can appear both here and inside info.
 */
data class NetworkEpisode(
    @SerializedName("id") val id: String? = null,
    @SerializedName("episode_num") val episodeNum: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("season") val season: String? = null,
    @SerializedName("info") val info: NetworkEpisodeInfo? = null
)

/**
 * The key is releasedate in lower case, unlike releaseDate in the series details.
 */
data class NetworkEpisodeInfo(
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("releasedate") val releaseDate: String? = null,
    @SerializedName("movie_image") val movieImage: String? = null
)
