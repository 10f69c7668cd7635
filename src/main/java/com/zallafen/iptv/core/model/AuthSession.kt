package com.zallafen.iptv.core.model

/** The result of a panel login. */
data class AuthSession(
    val username: String,
    val password: String,
    val mac: String,
    val serverUrl: String,
    val userInfo: UserInfo,
    val serverInfo: ServerInfo
)
