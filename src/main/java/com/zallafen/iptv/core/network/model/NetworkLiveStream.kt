/*
 * Gson model of one live channel in a panel's stream list.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * is_adult and tv_archive arrive as strings, while LiveStream holds them as Booleans.
 */
data class NetworkLiveStream(
    @SerializedName("num") val num: Int? = null,
    @SerializedName("stream_id") val streamId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("epg_channel_id") val epgChannelId: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("is_adult") val isAdult: String? = null,
    @SerializedName("tv_archive") val tvArchive: String? = null
)
