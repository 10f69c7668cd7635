/*
 * Wraps a two-argument function in FunctionHolder, marking it as stable for composition.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComposableBlock extends FunctionHolder {
    public ComposableBlock(Function2 function2) {
        super(function2);
    }
}
