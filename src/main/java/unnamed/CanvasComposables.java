/*
 * Two composables that draw custom content into an empty Spacer: canvas attaches onDraw through
 * drawBehind, and keyedCanvas also adds a semantics block carrying a content description. Both
 * follow the Compose restart-group protocol. Each opens a group and folds per-parameter change
 * bits into the flags. It skips the body when nothing changed, then registers a lambda with the
 * scope from endRestartGroup so the runtime can call the same method again.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class CanvasComposables {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void canvas(final androidx.compose.ui.Modifier modifier, final Function1<? super DrawScope, Unit> onDraw, Composer composer, final int n) {
        // The restart group must be closed by endRestartGroup below on every path, including the
        // skip branch, so that groups stay balanced.
        final Composer group = composer.startRestartGroup(-932836462);
        int changed = n;
        // Each parameter owns three bits above bit 0: 0xE for modifier and 0x70 for onDraw. When
        // the caller left them at zero, the composer is asked and the code records 2 or 16 for
        // same, or 4 or 32 for different.
        if ((n & 0xE) == 0x0) {
            changed |= (group.changed(modifier) ? 4 : 2);
        }
        if ((n & 0x70) == 0x0) {
            changed |= (group.changedInstance(onDraw) ? 32 : 16);
        }
        int n2 = changed;
        // The mask 0x5B covers bit 0 and the low two bits of each parameter slot, and skipping
        // needs exactly 0x12. For example, 2|16 = 0x12 skips, while 2|32 = 0x22 masks to 0x02 and
        // runs the body.
        if ((changed & 0x5B) == 0x12 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-932836462, n2, -1, "androidx.compose.foundation.Canvas (Canvas.kt:42)");
            }
            SpacerKt.Spacer(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw), group, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final ScopeUpdateScope endRestartGroup = group.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Runs this composable again when its scope is recomposed
        final class CanvasRecompose extends Lambda implements Function2 {
            CanvasRecompose() {
                super(2);
            }

            @Override
            public final Object invoke(final Object o, final Object o1) {
                final Composer composer2 = (Composer) o;
                ((Number) o1).intValue();
                // Bit 0 is set on the captured original flags, and because 0x5B includes bit 0,
                // the re-run never takes the skip branch.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(n | 1);
                CanvasComposables.canvas(modifier, onDraw, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
        endRestartGroup.updateScope(new CanvasRecompose());
    }
    
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void keyedCanvas(final androidx.compose.ui.Modifier modifier, final String contentDescription, final Function1<? super DrawScope, Unit> onDraw, Composer composer, final int n) {
        final Composer group = composer.startRestartGroup(-1162737955);
        int changed = n;
        // The same scheme covers three parameters: contentDescription takes 0x70, and onDraw moves
        // to 0x380 with 128 for same or 256 for different.
        if ((n & 0xE) == 0x0) {
            changed |= (group.changed(modifier) ? 4 : 2);
        }
        if ((n & 0x70) == 0x0) {
            changed |= (group.changed(contentDescription) ? 32 : 16);
        }
        if ((n & 0x380) == 0x0) {
            changed |= (group.changedInstance(onDraw) ? 256 : 128);
        }
        int n2 = changed;
        // 0x92 is 2|16|128, meaning all three parameters are unchanged; the 0x2DB mask includes
        // bit 0, so a forced restart still runs the body.
        if ((changed & 0x2DB) == 0x92 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1162737955, n2, -1, "androidx.compose.foundation.Canvas (Canvas.kt:63)");
            }
            final androidx.compose.ui.Modifier drawModifier = androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw);
            group.startReplaceableGroup(842941550);
            final boolean changed2 = group.changed(contentDescription);
            Object value = group.rememberedValue();
            // The semantics lambda is rebuilt only when contentDescription changed or the slot is
            // still empty, so recompositions with the same description hand the same instance to
            // semantics.
            if (changed2 || value == Composer.Companion.getEmpty()) {
                // Sets the content description on the semantics receiver
                final class DescriptionSemantics extends Lambda implements Function1 {
                    DescriptionSemantics() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(final Object receiver) {
                        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, contentDescription);
                        return Unit.INSTANCE;
                    }
                }
                value = new DescriptionSemantics();
                group.updateRememberedValue(value);
            }
            final Function1 semanticsBlock = (Function1) value;
            group.endReplaceableGroup();
            // mergeDescendants is false, so the description belongs to this node alone.
            final androidx.compose.ui.Modifier semanticsModifier = SemanticsModifierKt.semantics(drawModifier, false, semanticsBlock);
            SpacerKt.Spacer(semanticsModifier, group, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final ScopeUpdateScope endRestartGroup = group.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Runs this composable again when its scope is recomposed
        final class KeyedCanvasRecompose extends Lambda implements Function2 {
            KeyedCanvasRecompose() {
                super(2);
            }

            @Override
            public final Object invoke(final Object o, final Object o1) {
                final Composer composer2 = (Composer) o;
                ((Number) o1).intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(n | 1);
                CanvasComposables.keyedCanvas(modifier, contentDescription, onDraw, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
        endRestartGroup.updateScope(new KeyedCanvasRecompose());
    }
}
