package com.zallafen.iptv.core.network.stalker

/** The portal session of one MAC: the cookie sent with every call and the handshake token. */
data class StalkerAuth(val macCookie: String, val token: String)
