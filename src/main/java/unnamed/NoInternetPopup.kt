package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val Accent = Color(0xFFE53935)
private val Action = Color(0xFFFFFFFF)

/**
 * The full-screen "no internet" popup: a pulsing Wi-Fi-off icon, the title and message from
 * AppStrings, and a retry button. Built in place of the decompiled copy NoInternetPopupKt.java.
 */
@Composable
fun NoInternetPopup(visible: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val strings = LocalAppStrings.current
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(400)) + scaleIn(tween(400), initialScale = 0.8f),
        exit = fadeOut(tween(300)) + scaleOut(tween(300)),
    ) {
        Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f)), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.width(340.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(Color(0xE6231416))
                    .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(28.dp))
                    .padding(36.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val pulse = rememberInfiniteTransition("noPulse")
                val scale = pulse.animateFloat(1f, 1.15f, infiniteRepeatable(tween(1000), RepeatMode.Reverse), "ps")
                val glow = pulse.animateFloat(0.15f, 0.35f, infiniteRepeatable(tween(1000), RepeatMode.Reverse), "ga")
                Box(
                    Modifier.size(80.dp).scale(scale.value).clip(CircleShape)
                        .background(Accent.copy(alpha = glow.value))
                        .border(2.dp, Accent.copy(alpha = 0.4f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.WifiOff, null, Modifier.size(36.dp), tint = Accent)
                }
                Spacer(Modifier.height(24.dp))
                Text(strings.resolve("no_internet"), color = Color.White, fontSize = 22.sp, fontFamily = LocalAppFontFamily.current)
                Spacer(Modifier.height(8.dp))
                Text(
                    strings.resolve("no_internet_message"),
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = LocalAppFontFamily.current,
                )
                Spacer(Modifier.height(28.dp))
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(14.dp))
                        .background(Action.copy(alpha = 0.12f))
                        .border(1.dp, Action.copy(alpha = 0.25f), RoundedCornerShape(14.dp))
                        .clickable(onClick = onRetry)
                        .focusable()
                        .padding(horizontal = 32.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text("\ud83d\udd04", fontSize = 16.sp)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        strings.resolve("retry"),
                        color = Action,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = LocalAppFontFamily.current,
                    )
                }
            }
        }
    }
}
