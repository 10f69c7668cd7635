/*
 * Shares one switching flag: begin sets it true, and a timer clears it 30 seconds later.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class SourceSwitchGate @Inject constructor() {
	val isSwitching = MutableStateFlow(false)
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
	private var switchJob: Job? = null

	fun begin() {
		isSwitching.value = true
		// Cancelling the earlier timer makes a repeated begin restart the full 30 seconds, so an
		// older timer cannot clear the flag early.
		switchJob?.cancel()
		switchJob = scope.launch {
			delay(30_000L)
			isSwitching.value = false
		}
	}
}
