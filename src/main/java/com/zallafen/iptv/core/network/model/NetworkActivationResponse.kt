package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/** Answer to action=getactivecodepass: the password shared by activation-code accounts. */
data class NetworkActivationResponse(
    @SerializedName("unique_password") val uniquePassword: String? = null
)
