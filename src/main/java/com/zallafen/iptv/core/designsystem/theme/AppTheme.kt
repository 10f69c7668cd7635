/*
 * Wraps content in Material 3 with a fixed dark red colour scheme. It provides Dimens through
 * LocalDimens, with larger values when tvMode is true.
 */
package com.zallafen.iptv.core.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Sizes the detail screens read (SeriesDetailScreen's episode rows). */
@Immutable
data class Dimens(
    val spacing: Dp = 12.dp,
    val iconSize: Dp = 24.dp,
    val thumbnailWidth: Dp = 160.dp,
    val thumbnailHeight: Dp = 90.dp,
    val textSmall: TextUnit = 12.sp,
    val textBody: TextUnit = 14.sp,
)

/**
 * Outside AppTheme this gives the phone defaults. Because it is static, a new value recomposes all
 * content below the provider.
 */
val LocalDimens = staticCompositionLocalOf { Dimens() }

private val AppColors = darkColorScheme(
    primary = Color(0xFFE53935),
    onPrimary = Color.White,
    background = Color(0xFF140608),
    onBackground = Color.White,
    surface = Color(0xFF1E0B0E),
    onSurface = Color.White,
)

/** The app's dark theme; a TV gets larger sizes. */
@Composable
fun AppTheme(tvMode: Boolean = false, content: @Composable () -> Unit) {
    // Positional values: spacing 16dp, icon 28dp, thumbnail 200 by 112dp, small text 14sp and body
    // 16sp. The phone values are 12, 24, 160 by 90, 12 and 14.
    val dimens = if (tvMode) Dimens(16.dp, 28.dp, 200.dp, 112.dp, 14.sp, 16.sp) else Dimens()
    MaterialTheme(colorScheme = AppColors) {
        CompositionLocalProvider(LocalDimens provides dimens, content = content)
    }
}
