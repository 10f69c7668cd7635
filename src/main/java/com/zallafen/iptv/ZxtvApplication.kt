package com.zallafen.iptv

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier
import unnamed.AppComponent

/** The application: it holds the singleton component that Hilt's runtime asks for. */
class ZxtvApplication : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponent(ApplicationContextModule(this)) }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    override fun generatedComponent(): Any = component

    companion object {
        /** Called by unnamed.ZxtvHostnameVerifier: the standard check of the certificate's names. */
        @JvmStatic
        fun verifyHost(hostname: String, session: SSLSession): Boolean =
            OkHostnameVerifier.verify(hostname, session)
    }
}
