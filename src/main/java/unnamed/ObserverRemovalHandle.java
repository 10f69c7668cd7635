/*
 * Compose disposable-effect result: when the effect leaves composition, dispose removes the stored
 * observer from the registry's observers collection. Both fields have the ObserverRegistry type.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ObserverRemovalHandle implements DisposableEffectResult {
    public final ObserverRegistry registry;
    public final ObserverRegistry observer;

    public ObserverRemovalHandle(ObserverRegistry registry, ObserverRegistry observer) {
        this.registry = registry;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.registry.observers.remove(this.observer);
    }
}
