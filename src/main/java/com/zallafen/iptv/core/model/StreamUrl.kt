/*
 * Pairs a URL string with a StreamType value; data class equality compares both fields.
 */
package com.zallafen.iptv.core.model

data class StreamUrl(
    val url: String,
    val type: StreamType
)
