package unnamed

import androidx.media3.common.C
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * Load retries of the player. A stream that has not reached Ready fails at once on an HTTP error
 * answer, so the player's single retry and the view models' retries take over. A live stream
 * that has played retries each second without limit, to ride out drops of an endless stream.
 * Everything else gets ExoPlayer's default policy.
 */
class LoadErrorPolicy(private val owner: DefaultZallaFenPlayer) : DefaultLoadErrorHandlingPolicy() {
    private fun liveAndReady() = owner.isReady && !owner.isVodPending

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = when {
        !owner.isReady && loadErrorInfo.exception is HttpDataSource.InvalidResponseCodeException -> C.TIME_UNSET
        liveAndReady() -> 1_000L
        else -> super.getRetryDelayMsFor(loadErrorInfo)
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int =
        if (liveAndReady()) Int.MAX_VALUE else super.getMinimumLoadableRetryCount(dataType)
}
