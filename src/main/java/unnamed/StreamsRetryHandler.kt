/*
 * Decides whether a failing live streams flow should try again. Only IllegalStateException and
 * SQLiteException are retried, each after a delay that grows with the attempt number. Any other
 * cause returns false, which ends retrying.
 */
package unnamed

import android.database.sqlite.SQLiteException
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry logic with a linear backoff for live streams operations
 */
internal class StreamsRetryHandler {
    suspend operator fun invoke(collector: FlowCollector<List<LiveStream>>, cause: Throwable, retry: Long): Boolean {
        return when (cause) {
            is IllegalStateException, is SQLiteException -> {

                // After five failed attempts, emit an empty list while retrying goes on
                if (retry == 5L) {
                    collector.emit(emptyList())
                }

                // Linear backoff capped at 2 seconds
                val delayMs = minOf(300L * (retry + 1), 2000L)
                // Retry 0 waits 300 ms and retry 3 waits 1200 ms; from retry 6 on (2100 ms) the
                // 2000 ms cap applies.
                delay(delayMs)
                true // Continue retrying
            }

            else -> {
                false // Stop retrying for other exceptions
            }
        }
    }
}
