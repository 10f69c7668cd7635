/*
 * Drains a Unit channel and, for each signal, resets a flag and then sends global snapshot apply
 * notifications.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/** Body of the coroutine started by GlobalSnapshotManager.ensureStarted. */
class GlobalSnapshotApplyLoop(private val snapshotChannel: kotlinx.coroutines.channels.Channel<Unit>) {
    private suspend fun run() {
        // Runs until the channel is closed or the coroutine is cancelled; consumeEach then cancels
        // the channel.
        snapshotChannel.consumeEach {
            pp0.vdb.set(false)
            Snapshot.sendApplyNotifications()
        }
    }
}
