/*
 * Holds a static composition local whose default is ThemeKt.LocalSpacingScale, plus two
 * SpacingValues presets; each fraction in Large is twice the matching one in Small.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class Spacing {
    public static final ProvidableCompositionLocal<SpacingScale> LocalSpacing = CompositionLocalKt.staticCompositionLocalOf(new Function0() {
        @Override
        public final Object invoke() {
            return ThemeKt.LocalSpacingScale;
        }
    });
    public static final SpacingValues Small = new SpacingValues(0.08f, 0.12f, 0.04f, 0.12f);
    public static final SpacingValues Large = new SpacingValues(0.16f, 0.24f, 0.08f, 0.24f);
}
