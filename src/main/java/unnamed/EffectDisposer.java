/*
 * Ends a Compose disposable effect by removing the observer it holds from the registry it holds.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class EffectDisposer implements DisposableEffectResult {
    public final ObserverRegistry lifecycle;
    public final RegistryObserver observer;

    public EffectDisposer(ObserverRegistry lifecycle, RegistryObserverImpl observerImpl) {
        this.lifecycle = lifecycle;
        this.observer = observerImpl;
    }

    @Override
    public final void dispose() {
        // Runs when the effect leaves composition or its keys change, and removes the same
        // observer instance that was given at construction.
        this.lifecycle.removeObserver(this.observer);
    }
}
