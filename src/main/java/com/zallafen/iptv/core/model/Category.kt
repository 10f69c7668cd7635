package com.zallafen.iptv.core.model

/** A live, VOD or series category; num is the panel's item count (0 when it sends none). */
data class Category(
    val id: String,
    val name: String,
    val num: Int = 0,
    val logo: String = ""
)
