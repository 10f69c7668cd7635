/*
 * Holds one series entry as plain values; stalkerCmd stays null unless a caller supplies it.
 */
package com.zallafen.iptv.core.model

data class Series(
    val id: Int,
    val name: String,
    val cover: String,
    val categoryId: String,
    val rating: String,
    val lastModified: String,
    val stalkerCmd: String? = null
)
