/*
 * Gson models of a VOD info answer: a wrapper holding the descriptive block under "info" and the
 * playable stream data under "movie_data". Every field is nullable, so a key the answer leaves out
 * reads as null and never fails the parse.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/** get_vod_info answer; panels send [] for an empty "info", which the tolerant adapter reads as null. */
data class NetworkVodInfo(
    @SerializedName("info") val info: NetworkTmdbInfo? = null,
    @SerializedName("movie_data") val movieData: NetworkMovieData? = null
)

/**
 * The playable part of the answer: the stream id and container extension, together with the name
 * and icon. Any of them may be missing.
 */
data class NetworkMovieData(
    @SerializedName("stream_id") val streamId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null
)

/**
 * Descriptive fields, all kept as the strings the panel sends, duration and rating included. The
 * release date can arrive under "releasedate" or under "release_date", so both keys are mapped and
 * kept as separate fields.
 */
data class NetworkTmdbInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("movie_image") val movieImage: String? = null,
    @SerializedName("cover_big") val coverBig: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("releasedate") val releaseDate: String? = null,
    @SerializedName("release_date") val releaseDateAlt: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("youtube_trailer") val youtubeTrailer: String? = null,
    /** A URL string or a list of URLs. */
    @SerializedName("backdrop_path") val backdrop: Any? = null
)
