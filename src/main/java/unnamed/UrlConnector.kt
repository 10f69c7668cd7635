/*
 * Downloads an update APK and hands it to the system installer after checking that it matches the
 * installed app. downloadAndInstall returns null when an installer activity starts and a
 * user-facing message otherwise. Its steps run in order: a URL scheme check, the download on
 * Dispatchers.IO, then a package name and signing certificate comparison built on signatureHashes,
 * then installer launch on Dispatchers.Main. openConnection separately follows HTTP redirects by
 * hand, with timeouts and a hop limit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal object UrlConnector {
    /**
     * Returns the SHA-256 hex of each signer. On Android P and later it prefers
     * signingInfo.apkContentsSigners and falls back to the older signatures field when that is
     * null or empty. It returns an empty set when no signatures exist. Adding 0x100 forces three
     * hex digits, so byte 0x0a becomes "10a" and then "0a". digest() resets md, so one instance
     * serves every signature.
     */
    private fun signatureHashes(packageInfo: PackageInfo): Set<String> {
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.signingInfo?.apkContentsSigners.takeUnless { it.isNullOrEmpty() }
                ?: packageInfo.signatures
        } else {
            packageInfo.signatures
        } ?: return emptySet()

        val md = MessageDigest.getInstance("SHA-256")
        return signatures.map { signature ->
            // Two lowercase hex digits per byte
            md.digest(signature.toByteArray()).joinToString("") { byte ->
                ((byte.toInt() and 0xff) + 0x100).toString(16).substring(1)
            }
        }.toSet()
    }

    fun openConnection(url: String): HttpURLConnection {
        var currentUrl = java.net.URL(url)
        var redirects = 0
        // Redirects counts followed hops. The sixth connection is opened at redirects 5, and if it
        // also redirects the loop ends with an exception, so at most five redirects succeed.
        while (redirects < 6) {
            val connection = currentUrl.openConnection() as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000

            val location: String? = try {
                // Reading responseCode sends the request. A failure here disconnects and rethrows.
                val status = connection.responseCode
                if (status in 300..399) connection.getHeaderField("Location") else null
            } catch (e: Exception) {
                try { connection.disconnect() } catch (_: Throwable) {}
                throw e
            }

            // Non-redirect statuses, and a 3xx without a Location header, return the still-open
            // connection.
            if (location.isNullOrBlank()) {
                return connection
            }
            try { connection.disconnect() } catch (_: Throwable) {}
            // Location is resolved against the current URL, so relative redirects work. Any target
            // that is not http or https is rejected.
            currentUrl = java.net.URL(currentUrl, location)
            val scheme = currentUrl.protocol
            if (scheme != "http" && scheme != "https") {
                throw IOException("Bad redirect")
            }
            redirects++
        }
        throw IOException("Too many redirects")
    }

    /** Downloads the APK into the cache's updates folder (AppUpdateDownloader) and returns the file. */
    private suspend fun CoroutineScope.downloadFile(context: Context, url: String, onProgress: (Long, Long) -> Unit): File {
        // Builds an AppUpdateDownloader with a null last argument and runs it as a suspend block
        // on this scope, returning its File.
        @Suppress("UNCHECKED_CAST")
        val body = AppUpdateDownloader(context, url, onProgress, null) as suspend CoroutineScope.() -> File
        return body()
    }

    /** The path of the downloaded APK, or null when the download failed. */
    suspend fun download(context: Context, url: String, onProgress: (bytes: Long, total: Long) -> Unit): String? = try {
        // CancellationException is rethrown so cancellation still propagates. Any other failure
        // yields null.
        withContext(Dispatchers.IO) { downloadFile(context.applicationContext, url.trim(), onProgress) }.absolutePath
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun downloadAndInstall(
        context: Context,
        url: String,
        onProgress: (bytes: Long, total: Long) -> Unit,
    ): String? {
        val cleanUrl = url.trim()
        // Only http and https pass. A bare "example.com" has a null scheme and gets the
        // unavailable message.
        val scheme = try { Uri.parse(cleanUrl).scheme?.lowercase() } catch (_: Throwable) { null }
        if (scheme != "http" && scheme != "https") {
            return "Update is not available right now. Please try again later."
        }

        val file = try {
            val appContext = context.applicationContext
            withContext(Dispatchers.IO) {
                downloadFile(appContext, cleanUrl, onProgress)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If the coroutine was cancelled while the download failed, ensureActive throws
            // instead of returning a failure message.
            coroutineContext.ensureActive()
            return "Update download failed. Please try again later."
        }

        // The downloaded APK must have this app's package name and the same signing certificates
        val signatureMatches = withContext(Dispatchers.IO) {
            val appContext = context.applicationContext
            try {
                val packageManager = appContext.packageManager
                // On Android P and later both flags are requested, so signatureHashes can use
                // either signingInfo or the fallback.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    @Suppress("DEPRECATION")
                    PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES
                } else {
                    @Suppress("DEPRECATION")
                    PackageManager.GET_SIGNATURES
                }
                val downloadedInfo = packageManager.getPackageArchiveInfo(file.absolutePath, flags)
                if (downloadedInfo != null && downloadedInfo.packageName == appContext.packageName) {
                    val installedInfo = packageManager.getPackageInfo(appContext.packageName, flags)
                    val downloadedSignatures = signatureHashes(downloadedInfo)
                    downloadedSignatures.isNotEmpty() && downloadedSignatures == signatureHashes(installedInfo)
                } else false
            } catch (_: Exception) {
                false
            }
        }
        if (!signatureMatches) {
            // The rejected file is deleted so it cannot be installed later.
            try { file.delete() } catch (_: Throwable) {}
            return "This update file is not valid for this app."
        }

        return withContext(Dispatchers.Main) {
            ensureActive()
            try {
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match the FileProvider authority configured for the app,
                    // "<packageName>.fileprovider".
                    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                } else {
                    file.parentFile?.let { dir ->
                        dir.setExecutable(true, false)
                        dir.parentFile?.setExecutable(true, false)
                    }
                    file.setReadable(true, false)
                    Uri.fromFile(file)
                }
                // ACTION_VIEW is tried first and ACTION_INSTALL_PACKAGE second, and the loop stops
                // at the first activity that starts. NEW_TASK allows starting from a non-activity
                // context. GRANT_READ_URI_PERMISSION lets the installer read the content URI.
                for (action in listOf(Intent.ACTION_VIEW, Intent.ACTION_INSTALL_PACKAGE)) {
                    try {
                        context.startActivity(
                            Intent(action)
                                .setDataAndType(uri, "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        )
                        break
                    } catch (_: Exception) {}
                    // Reaching this point means both actions failed.
                    if (action == Intent.ACTION_INSTALL_PACKAGE) {
                        return@withContext "This device cannot install the update."
                    }
                }
                // Null tells the caller the installer was launched.
                null
            } catch (_: Exception) {
                "This device cannot install the update."
            }
        }
    }
}
