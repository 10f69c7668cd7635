/*
 * A StateProvider that keeps the StateSource given at construction in a final field.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StatefulHolder implements StateProvider {
    public final StateSource source;

    public StatefulHolder(StateSource stateSource) {
        this.source = stateSource;
    }
}
