/*
 * A singleton default factory for LOCAL_FLAG. Its invoke always returns false, the value read when
 * no provider is present.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompositionLocals2Default extends Lambda implements Function0 {
    public static final CompositionLocals2Default INSTANCE = new CompositionLocals2Default(0);

    public CompositionLocals2Default(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
