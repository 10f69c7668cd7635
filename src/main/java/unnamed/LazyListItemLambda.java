/*
 * Adapts an item body that takes only the item scope to the four-argument lazy-list item
 * signature, so the index is dropped. invoke works out Compose's change flags for the scope, then
 * either runs the body or skips the group.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LazyListItemLambda extends Lambda implements Function4 {
    public final Function3<LazyItemScope, Composer, Integer, Unit> content;

    public LazyListItemLambda(ComposableLambda composableLambda) {
        super(4);
        this.content = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) composableLambda;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int changed) {
        int dirty;
        // When bits 14 of changed carry no state for the scope, the composer is asked: 4 marks the
        // scope changed, 2 marks it unchanged. For example, changed 0 with an unchanged scope
        // gives dirty 2.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skipping happens only when dirty & 651 equals 130 and the composer allows it. For
        // example, dirty 2 gives 2 & 651 = 2, which is not 130, so the body runs.
        if ((dirty & 651) != 130 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1010194746, dirty, -1, "androidx.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous> (LazyListIntervalContent.kt:58)");
            }
            // Only the scope's bits, dirty & 14, are passed on, since the body takes no index.
            this.content.invoke(lazyItemScope, composer, Integer.valueOf(dirty & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
