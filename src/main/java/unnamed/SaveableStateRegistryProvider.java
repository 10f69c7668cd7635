/*
 * Function object that casts its argument to a Map of restored values and wraps it, with the
 * captured registry, in a new RestoredStateRegistry on every call.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

public final class SaveableStateRegistryProvider extends LambdaBase implements Function1 {
    public final SaveableStateRegistry registry;

    public SaveableStateRegistryProvider(SaveableStateRegistry registry) {
        super(1);
        this.registry = registry;
    }

    @Override
    public final Object invoke(Object p1) {
        Map restored;

        restored = (Map) p1;
        return new RestoredStateRegistry(registry, restored);
    }
}
