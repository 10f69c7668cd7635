package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zallafen.iptv.feature.live.impl.DashboardViewModel

/**
 * Ties the dashboard to its screen's lifecycle: back on screen (resumed) the catalogue is refreshed
 * (appResumedCoroutine); off screen (stopped) the live preview player is released.
 */
class DashboardLifecycleObserver(private val viewModel: DashboardViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        viewModel.onAppResumed()
    }

    override fun onStop(owner: LifecycleOwner) {
        viewModel.releasePlayer()
    }
}
