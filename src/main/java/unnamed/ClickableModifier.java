/*
 * A composable modifier factory, called as a Function3 of Modifier, Composer and change flags,
 * that builds a clickable modifier from the stored enabled flag, click label, role and callback.
 * Each call reads the current indication from LocalIndication and uses the interaction source held
 * in the composition slot. It then passes all of these to ClickableKt.ulov.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ClickableModifier extends Lambda implements Function3 {
    public final boolean enabled;
    public final ComponentType role;
    public final String onClickLabel;
    public final Function0<Unit> onClick;

    public ClickableModifier(final boolean enabled, final String onClickLabel, final ComponentType role, final Function0<Unit> onClick) {
        super(3);
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        // Bridges the generic Function3 call to the typed composable overload by casting the
        // arguments and unboxing the flags.
        return invoke((androidx.compose.ui.Modifier) o, (Composer) o1, ((Number) o2).intValue());
    }

    @Composable
    public final androidx.compose.ui.Modifier invoke(final androidx.compose.ui.Modifier modifier, final Composer composer, final int n) {
        // The outer and inner replaceable groups must each be closed on every return path, and the
        // two endReplaceableGroup calls below match them.
        composer.startReplaceableGroup(-756081143);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-756081143, n, -1, "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:98)");
        }
        final androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion.vdb;
        final Indication indication = composer.consume(IndicationKt.LocalIndication);
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        // A new interaction source comes from InteractionSources.rememberNew only when the slot is
        // empty; otherwise the slot's existing value is used as it is.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = InteractionSources.rememberNew(composer);
        }
        composer.endReplaceableGroup();
        final androidx.compose.ui.Modifier clickableModifier = androidx.compose.foundation.ClickableKt.ulov(companion, (MutableInteractionSource)rememberedValue, indication, this.enabled, this.onClickLabel, this.role, this.onClick);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return clickableModifier;
    }
}
