/*
 * Returned from a Compose DisposableEffect. When the effect is disposed, it removes the captured
 * observer from the registry's observers collection.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ObserverDisposable implements DisposableEffectResult {
    public final ObserverRegistry $registry;
    public final ObserverRegistry.Consumer $observer;

    public ObserverDisposable(ObserverRegistry registry, ObserverRegistry.Consumer observer) {
        this.$registry = registry;
        this.$observer = observer;
    }

    @Override
    public final void dispose() {
        this.$registry.observers.remove($observer);
    }
}
