/*
 * Configures a one-second float animation that dips to -18 at 250 ms and is back at 0 by 500 ms.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec

internal class KeyframesSpecBlock(val delays: List<Int>, val index: Int) : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override operator fun invoke(keyframesSpecConfig: KeyframesSpec.KeyframesSpecConfig<Float>) {
        keyframesSpecConfig.durationMillis = 1000
        // index must lie inside delays, or get throws IndexOutOfBoundsException.
        keyframesSpecConfig.delayMillis = delays.get(index)
        with(keyframesSpecConfig) {
            0.0f at 0
            -18.0f at 250
            0.0f at 500
            0.0f at 1000
        }
    }
}
