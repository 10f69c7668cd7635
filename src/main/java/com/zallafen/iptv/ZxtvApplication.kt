package com.zallafen.iptv

import android.app.Application
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

class ZxtvApplication : Application() {

    companion object {
        /** Called by unnamed.ZxtvHostnameVerifier: the standard check of the certificate's names. */
        @JvmStatic
        fun verifyHost(hostname: String, session: SSLSession): Boolean =
            OkHostnameVerifier.verify(hostname, session)
    }
}
