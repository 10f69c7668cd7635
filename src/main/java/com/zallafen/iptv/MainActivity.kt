/*
 * Starts the app's Compose UI. It checks once whether the device is a TV, then collects the chosen
 * language and font from UserPreferences. It provides strings, TV mode and font family as
 * composition locals inside AppTheme. The injected services go unchanged to ZallaFenApp, so they
 * must be injected before onCreate builds the content.
 */
package com.zallafen.iptv

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.zallafen.iptv.core.designsystem.theme.AppTheme
import javax.inject.Inject
import unnamed.AppStrings
import unnamed.FirebaseRefresher
import unnamed.InjectableActivity
import unnamed.LocalAppFontFamily
import unnamed.LocalAppStrings
import unnamed.LocalTvMode
import unnamed.NetworkMonitor
import unnamed.PlayerController
import unnamed.SessionManager
import unnamed.UserPreferences
import unnamed.ZallaFenApp
import unnamed.appFontFamily

/** The launcher activity: injected through its generated base, it shows ZallaFenApp. */
class MainActivity : InjectableActivity() {
    /**
     * These are lateinit: reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var firebaseRefresher: FirebaseRefresher
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var playerController: PlayerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read once per activity creation, outside composition, so recomposition never
        // changes it.
        val tvMode = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        setContent {
            // Until the flow's first value arrives, the UI uses "en", then it recomposes with the
            // stored language.
            val language by userPreferences.languageFlow.collectAsState(initial = "en")
            // Keyed on language, so AppStrings is rebuilt only when the language changes.
            val strings = remember(language) { AppStrings(language) }
            val font by userPreferences.appFontFlow.collectAsState(initial = "default")
            AppTheme(tvMode) {
                CompositionLocalProvider(LocalAppStrings provides strings, LocalTvMode provides tvMode, LocalAppFontFamily provides appFontFamily(font)) {
                    ZallaFenApp(sessionManager, networkMonitor, firebaseRefresher, userPreferences, playerController)
                }
            }
        }
    }
}
