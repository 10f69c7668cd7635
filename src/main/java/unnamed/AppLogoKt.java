/*
 * Draws a drawable resource as an image that keeps its aspect ratio and is sized to a given
 * height. The restart-group bookkeeping works out from bit flags which arguments changed. When
 * none did, the body is skipped. It also registers a callback that re-runs this function with the
 * resolved arguments when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppLogoKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AppLogo(Modifier modifier, float size, boolean enabled, Composer composer, int changedFlags, int defaultFlags) {
        Composer restartComposer = composer.startRestartGroup(-124035376);
        // Bit 1 of defaultFlags means the caller omitted the modifier. That case is marked as
        // static (6) in the dirty flags.
        int modifierDefault = defaultFlags & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changedFlags | 6;
            currentModifier = modifier;
        } else if ((changedFlags & 14) == 0) {
            currentModifier = modifier;
            dirty = changedFlags | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changedFlags;
        }
        // Bit 2 of defaultFlags means size was omitted. Size's change state sits in mask 112: 16
        // unchanged, 32 changed, 48 static.
        int sizeDefault = defaultFlags & 2;
        if (sizeDefault != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= restartComposer.changed(size) ? 32 : 16;
        }
        // Mask 91 covers both parameters' change bits plus the low force bit. A result of 18 (2 |
        // 16) means neither argument changed and nothing was forced.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (sizeDefault != 0) {
                // The default height is applied only after the skip check, so a skipped call never
                // needs it.
                size = 60;
            }
            // Bit 3 of defaultFlags forces enabled to true; the value is carried into the restart
            // callback but not used when drawing.
            enabled = (defaultFlags & 4) != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-124035376, dirty, -1, "com.zallafen.iptv.core.designsystem.component.ZallaFenLogo (ZallaFenLogo.kt:34)");
            }
            Painter logo = PainterResources_androidKt.painterResource(com.streambuzz.leoplus.R.drawable.zxtv_logo, restartComposer, 0);
            ImageKt.Image(logo, "Orbivo", ComposeForJava.height(currentModifier, size), null, ContentScale.Companion.getFit(), 0.0f, null, restartComposer, 24632, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // These final copies hold the values after defaults were applied, so a restart replays
            // exactly what was drawn.
            Modifier finalModifier = currentModifier;
            float finalSize = size;
            boolean finalEnabled = enabled;
            // Re-invokes this composable when its scope is recomposed
            final class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Or-ing in 1 sets the force bit, so the replayed call is not skipped as
                    // unchanged.
                    AppLogoKt.AppLogo(finalModifier, finalSize, finalEnabled, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RecomposeLambda());
        }
    }
}
