/*
 * Maps a filter string to a Boolean flow, in the shape of a transformLatest block. Only the "all"
 * filter combines the download flag with the channel count through startFirstChannelTransform. Any
 * other filter emits a single false.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class AutoStartFlatMapLatest(
    val viewModel: LiveViewModel,
) : suspend (FlowCollector<Boolean>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, filter: String) {
        if (filter != "all") {
            collector.emitAll(flowOf(false))
            return
        }
        // distinctUntilChanged keeps a repeated count from running startFirstChannelTransform
        // again.
        collector.emitAll(
            combine(
                viewModel.liveRepository.isDownloading(),
                ChannelCountFlow(viewModel.liveRepository.getCount()).distinctUntilChanged(),
                ::startFirstChannelTransform,
            ),
        )
    }
}
