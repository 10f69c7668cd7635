/*
 * Moves a seek position step by step for as long as a hold direction stays nonzero, with steps
 * that grow the longer the hold lasts. Each pass measures the time since holdStartTime, gets a
 * step size and a wait interval from findRangeValues, updates the speed label, moves the position
 * by the step times seekFactor and then suspends for the interval. The loop only ends once some
 * other code sets holdDirection to 0.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.zallafen.iptv.feature.series.impl.findRangeValues
import kotlinx.coroutines.delay

suspend fun holdSeek(
    seekFactor: Int,
    durationMs: Long,
    holdDirection: MutableIntState,
    holdStartTime: MutableLongState,
    holdSpeed: MutableState<String>,
    smoothSeekPosition: MutableLongState
) {
    while (holdDirection.intValue != 0) {
        val elapsed = System.currentTimeMillis() - holdStartTime.longValue
        val (increment, interval) = findRangeValues(elapsed)

        // Actualizar el indicador de velocidad
        val currentStep = findRangeValues(elapsed).first
        // The thresholds are in milliseconds; for example, a step of 45000 is at least 30000 but
        // under 60000, so the label is 30s.
        val newLabel = when {
            currentStep >= 5 * 60 * 1000L -> "5min"
            currentStep >= 2 * 60 * 1000L -> "2min"
            currentStep >= 60 * 1000L -> "1min"
            currentStep >= 30_000L -> "30s"
            currentStep >= 20_000L -> "20s"
            else -> "10s"
        }
        holdSpeed.value = newLabel

        // The result is clamped to the media length: a position of 5000 with a step of 10000 and a
        // factor of -1 gives -5000, which becomes 0.
        smoothSeekPosition.longValue =
            (smoothSeekPosition.longValue + increment * seekFactor).coerceIn(0L, durationMs)

        delay(interval)
    }
}
