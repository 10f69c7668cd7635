@file:JvmName("AppCompositionLocals")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The UI strings in the chosen language; MainActivity provides it from the language preference. */
@JvmField
val LocalAppStrings: ProvidableCompositionLocal<AppStrings> = compositionLocalOf { AppStrings("en") }

/** The app font; MainActivity provides it from the preference app_font (appFontFamily). */
@JvmField
val LocalAppFontFamily: ProvidableCompositionLocal<FontFamily> = staticCompositionLocalOf { FontFamily.Default }

/** The font of an app_font key; "default" and "varelaround" (the app's own font) are the default font. */
fun appFontFamily(key: String): FontFamily = when (key) {
    "monospace" -> FontFamily.Monospace
    "serif" -> FontFamily.Serif
    else -> FontFamily.Default
}

/** True on a TV or other D-pad device. */
@JvmField
val LocalTvMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** Text size that follows the system font scale. */
@Composable
fun scaledSp(value: Number): TextUnit = value.toFloat().sp

val Int.scaledSp: TextUnit get() = this.sp

val Double.scaledSp: TextUnit get() = this.sp

/** Text size that ignores the system font scale (labels that must fit a fixed box). */
@Composable
fun fixedSp(value: Number): TextUnit = (value.toFloat() / LocalDensity.current.fontScale).sp
