/*
 * Gson models of the login answer, nested as user_info and server_info. Every field is nullable
 * with a null default, so a missing key leaves null instead of failing the parse.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/** player_api.php login answer: {"user_info":{...},"server_info":{...}} or {"error":"..."}. */
data class NetworkAuthResponse(
    @SerializedName("error") val error: String? = null,
    @SerializedName("user_info") val userInfo: NetworkUserInfo? = null,
    @SerializedName("server_info") val serverInfo: NetworkServerInfo? = null
)

/**
 * is_trial, max_connections and active_cons are read as strings, so they need parsing to fill
 * UserInfo's Boolean and Int fields.
 */
data class NetworkUserInfo(
    @SerializedName("auth") val auth: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("is_trial") val isTrial: String? = null,
    @SerializedName("max_connections") val maxConnections: String? = null,
    @SerializedName("active_cons") val activeConnections: String? = null,
    @SerializedName("allowed_output_formats") val allowedOutputFormats: List<String>? = null
)

/**
 * Gson also fills a String field from a JSON number, so a port sent as 8080 or as "8080" arrives
 * as "8080" either way.
 */
data class NetworkServerInfo(
    @SerializedName("url") val url: String? = null,
    @SerializedName("port") val port: String? = null,
    @SerializedName("https_port") val httpsPort: String? = null,
    @SerializedName("server_protocol") val protocol: String? = null,
    @SerializedName("rtmp_port") val rtmpPort: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("timestamp_now") val timestampNow: Long? = null,
    @SerializedName("time_now") val timeNow: String? = null
)
