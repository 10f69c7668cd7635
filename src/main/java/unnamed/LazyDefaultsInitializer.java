/*
 * Singleton no-argument function that always returns null; LazyDefaults uses it as its
 * default-value factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyDefaultsInitializer extends Lambda implements Function0 {
    public static final LazyDefaultsInitializer INSTANCE = new LazyDefaultsInitializer(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public LazyDefaultsInitializer(int arity) {
        super(arity);
    }
}
