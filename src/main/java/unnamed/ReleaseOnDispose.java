/*
 * When the effect is disposed, calls release on the target once for each count held in its
 * counter.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ReleaseOnDispose implements DisposableEffectResult {
    public final ReleaseTarget target;

    public ReleaseOnDispose(ReleaseTarget target) {
        this.target = target;
    }

    @Override
    public final void dispose() {
        // The count is read once before the loop, so a count of zero or less releases nothing.
        int value = this.target.counter.getIntValue();
        for (int i = 0; i < value; i++) {
            this.target.release();
        }
    }
}
