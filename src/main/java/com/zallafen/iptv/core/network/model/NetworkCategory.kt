/*
 * Gson model of one category entry; a missing key leaves its field null.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

data class NetworkCategory(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("parent_id") val parentId: Int? = null
)
