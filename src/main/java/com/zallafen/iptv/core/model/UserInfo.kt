/*
 * Account details of a panel login, kept in AuthSession, with a typed trial flag and counts.
 */
package com.zallafen.iptv.core.model

data class UserInfo(
    val username: String,
    val password: String,
    val status: String,
    val expDate: String,
    val isTrial: Boolean,
    val maxConnections: Int,
    val activeConnections: Int,
    val createdAt: String,
    val allowedOutputFormats: List<String>
)
