/*
 * Gson model of one VOD list entry. Every field is nullable with a null default, and category_id,
 * rating and added stay as the strings sent.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

data class NetworkVodStream(
    @SerializedName("stream_id") val streamId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("added") val added: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null
)
