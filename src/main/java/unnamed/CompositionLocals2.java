/*
 * Holds a static composition local of type Boolean that reads false when no ancestor provides a
 * value.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CompositionLocals2 {
    /**
     * Because it is static, reads are not tracked, and a change to the provided value recomposes
     * the whole provided subtree.
     */
    public static final ProvidableCompositionLocal<Boolean> LOCAL_FLAG = CompositionLocalKt.staticCompositionLocalOf(CompositionLocals2Default.INSTANCE);
}
