/*
 * Runs a download and install with the stored token and streams progress into Compose state.
 * Afterwards it clears loading, then either sets the update flags or publishes the returned text.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

private suspend fun updateDashboard(
    context: Context,
    tokenState: MutableState<String>,
    progressState: MutableFloatState,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    resultState: MutableState<String>,
) {
    val token = tokenState.value
    val resultText = UrlConnector.downloadAndInstall(context, token) { downloaded, total ->
        if (total > 0L) {
            progressState.floatValue = downloaded.toFloat() / total.toFloat()
        }
    }
    // Loading is cleared once downloadAndInstall returns, whatever it returns.
    loadingState.value = false
    if (resultText == null) {
        errorState.value = false
        UpdateFlags.checked = true
        UpdateFlags.handled = true
    } else {
        resultState.value = resultText
    }
}
