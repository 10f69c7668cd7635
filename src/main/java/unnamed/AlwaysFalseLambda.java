/*
 * Singleton no-argument Kotlin function whose every call returns Boolean.FALSE, boxed as Object to
 * satisfy Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseLambda extends Lambda implements Function0 {
    public static final AlwaysFalseLambda INSTANCE = new AlwaysFalseLambda(0);

    /**
     * The int passed to Lambda is the arity; INSTANCE passes 0 because invoke takes no arguments.
     */
    public AlwaysFalseLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
