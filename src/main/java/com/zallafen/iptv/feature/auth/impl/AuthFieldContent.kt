/*
 * Lays out an input field as a column: a full-width centered box holding the caller's content,
 * followed by a thin underline bar. Faint placeholder text is drawn in the box only while the
 * shared string state is empty. Because value.value is read during composition, the placeholder
 * appears or disappears as that state changes. Padding, font sizes and underline height all scale
 * linearly with size: size 1 gives 10dp padding, 22 font size and a 2dp line, while size 1.5 gives
 * 15dp, 33 and 3dp.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import unnamed.spOf

private class AuthFieldContent(
    private val size: Float,
    private val fontFamily: FontFamily,
    private val value: MutableState<String>
) {
    @Composable
    fun invoke(content: @Composable () -> Unit) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = (10 * size).dp),
                contentAlignment = Alignment.Center
            ) {
                // The placeholder is composed before content, so content is drawn on top of it
                // within the Box; it vanishes once any character is entered.
                if (value.value.isEmpty()) {
                    Text(
                        text = "\u2022 \u2022 \u2022 \u2022 \u2022 \u2022 \u2022 \u2022 \u2022 \u2022 \u2022 \u2022 \u2022",
                        color = Color.White.copy(alpha = 0.18f),
                        fontSize = spOf(22 * size),
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily,
                        letterSpacing = spOf(2 * size)
                    )
                }

                content()
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((2 * size).dp)
                    .background(brightTextColor.copy(alpha = 0.65f))
            )
        }
    }
}
