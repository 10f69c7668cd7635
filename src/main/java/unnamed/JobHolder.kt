/*
 * Holds one optional session-and-job entry in an atomic reference, plus a mutex; the Compose
 * Stable annotation marks the class as stable.
 */
package unnamed

import androidx.compose.runtime.Stable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

@Stable
class JobHolder {

    val entry = AtomicReference<Entry?>(null)
    val mutex = Mutex()

    class Entry(
        val session: Session,
        val job: Job,
    )
}
