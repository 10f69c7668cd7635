package com.zallafen.iptv.core.data.repository

/** How one section ("live", "vod", "series") shows its categories: per-category changes and an order. */
data class CategoryTypeOverride(
    val type: String,
    val items: Map<String, CategoryItemOverride> = emptyMap(),
    val order: List<String> = emptyList()
)

/** Changes to one category; null keeps the panel's value. */
data class CategoryItemOverride(
    val hidden: Boolean? = null,
    val name: String? = null,
    val logo: String? = null
)
