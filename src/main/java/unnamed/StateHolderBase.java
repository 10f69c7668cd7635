/*
 * Abstract base that gives every subclass one public, mutable state entry.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class StateHolderBase {
    public StateEntry state;
}
