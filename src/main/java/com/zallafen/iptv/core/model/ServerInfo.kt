/*
 * Holds server connection settings, with ports kept as strings, plus a numeric timestamp and a
 * textual time.
 */
package com.zallafen.iptv.core.model

data class ServerInfo(
    val url: String,
    val port: String,
    val httpsPort: String,
    val protocol: String,
    val rtmpPort: String,
    val timezone: String,
    val timestampNow: Long,
    val timeNow: String
)
