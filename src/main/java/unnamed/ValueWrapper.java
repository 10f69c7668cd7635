/*
 * An immutable Mediator whose getValue always returns the ValueData given to the constructor.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class ValueWrapper extends Mediator {
    public final ValueData value;

    public ValueWrapper(ValueData valueData) {
        this.value = valueData;
    }

    @Override
    public final ValueData getValue() {
        return this.value;
    }
}
