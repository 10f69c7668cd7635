/*
 * Two status composables: a centred column with a red spinner and an optional caption, and a
 * full-size centred error message. Both take their font from LocalAppFontFamily, which
 * MainActivity provides around the app.
 */
package com.zallafen.iptv.core.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.LocalAppFontFamily

/** A spinner with an optional line of text under it. */
@Composable
fun LoadingIndicator(text: String? = null, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the 16dp padding sits inside any size or background it
    // sets.
    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The same red as the theme's primary colour, but fixed here rather than read from
        // MaterialTheme.
        CircularProgressIndicator(modifier = Modifier.size(40.dp), color = Color(0xFFE53935), strokeWidth = 3.dp)
        if (text != null) {
            // Skipped for null. An empty string still adds a Text and the 16dp gap above it.
            Text(text, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp, fontFamily = LocalAppFontFamily.current)
        }
    }
}

/** A full-size message for a screen whose content failed to load. */
@Composable
fun ErrorState(message: String, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(
            message,
            color = Color(0xFFFF8A80),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontFamily = LocalAppFontFamily.current,
        )
    }
}
