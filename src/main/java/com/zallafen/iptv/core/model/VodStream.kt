package com.zallafen.iptv.core.model

/** A movie; stalkerCmd is set only for MAC-portal movies. */
data class VodStream(
    val id: Int,
    val name: String,
    val streamIcon: String,
    val categoryId: String,
    val added: String,
    val rating: String,
    val containerExtension: String,
    val stalkerCmd: String? = null
)
