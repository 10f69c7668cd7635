/*
 * The in-app update's entry points for the screens: the dashboard's optional prompt
 * (downloadAndInstallUpdate) and the blocking version screen (downloadUpdate). Both download the
 * APK and hand it to the system installer through UrlConnector.downloadAndInstall, which checks
 * the package name and signers first.
 */
package unnamed

import android.content.Context

/**
 * Flags of the dashboard's update prompt, kept for one activity instance (GhostWolfDashboardScreen
 * clears them when it sees a new activity).
 */
object UpdatePromptState {
    @Volatile var activityHash: Int = 0
    @Volatile var dismissed: Boolean = false
    @Volatile var downloadStarted: Boolean = false
    @Volatile var checked: Boolean = false
    /** The installer was launched with a downloaded update. */
    @Volatile var handled: Boolean = false
}

typealias UpdateFlags = UpdatePromptState

/** Dashboard prompt: progress as a fraction 0..1; onComplete once the installer is up. */
suspend fun downloadAndInstallUpdate(
    context: Context,
    apkUrl: String,
    onProgress: (Float) -> Unit,
    onComplete: () -> Unit,
    onError: (String) -> Unit,
) {
    UpdatePromptState.downloadStarted = true
    val message = UrlConnector.downloadAndInstall(context, apkUrl) { bytes, total ->
        if (total > 0L) onProgress(bytes.toFloat() / total.toFloat())
    }
    if (message == null) {
        UpdatePromptState.handled = true
        onComplete()
    } else {
        onError(message)
    }
}

/**
 * Version screen: progress in percent. onDownloadComplete gets whether the screen stays busy: true
 * once the installer is up, false after a failure so the button can be pressed again.
 */
suspend fun downloadUpdate(
    context: Context,
    url: String,
    onProgress: (Int) -> Unit,
    onDownloadComplete: (Boolean) -> Unit,
    onError: (String) -> Unit,
) {
    val message = UrlConnector.downloadAndInstall(context, url) { bytes, total ->
        if (total > 0L) onProgress((bytes * 100L / total).toInt())
    }
    if (message != null) onError(message)
    onDownloadComplete(message == null)
}
