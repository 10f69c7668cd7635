/*
 * Gson model of one series in a panel's series list.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * series_id is read as Int, and the other fields as text.
 */
data class NetworkSeries(
    @SerializedName("series_id") val seriesId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("last_modified") val lastModified: String? = null
)
