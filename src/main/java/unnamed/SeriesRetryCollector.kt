/*
 * Decides whether to retry after an error. Only IllegalStateException and SQLiteException return
 * true, after waiting (attempt+1)*300 ms capped at 2000 ms: attempt 0 waits 300 ms and attempt 6
 * waits 2000 ms. At attempt 5, an empty list is emitted first.
 */
package unnamed

import android.database.sqlite.SQLiteException
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal object SeriesRetryCollector {
    suspend fun retry(
        collector: FlowCollector<List<Series>>,
        error: Throwable,
        attempt: Long
    ): Boolean {
        val isRecoverable = error is IllegalStateException || error is SQLiteException
        if (!isRecoverable) {
            return false
        }
        if (attempt == 5L) {
            collector.emit(emptyList<Series>())
        }
        delay(minOf(2_000L, (attempt + 1L) * 300L))
        return true
    }
}
