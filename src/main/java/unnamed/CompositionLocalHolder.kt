/*
 * Provides a composition local of ProvidedState whose value is null when no provider is above.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object CompositionLocalHolder {
    val LocalValue: ProvidableCompositionLocal<ProvidedState?> =
        compositionLocalOf { null }
}
