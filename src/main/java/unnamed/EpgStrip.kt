@file:JvmName("EpgStripComposables")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.streambuzz.leoplus.R

// Live channel header over the player (built in place of the decompiled copy EpgStripComposables.java).

private val LiveRed = Color(0xFFE5484D)

/** The channel name as large shadowed text across the top of the player. */
@Composable
fun EpgStrip(channelName: String, modifier: Modifier = Modifier) {
    Text(
        channelName,
        modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 28.dp, vertical = 22.dp),
        color = Color.White,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = LocalAppFontFamily.current,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(shadow = Shadow(Color.Black.copy(alpha = 0.85f), Offset(0f, 2f), 10f)),
    )
}

/** A card with the channel logo (placeholder when blank), its name and a LIVE badge. */
@Composable
fun CardEpgHud(channelName: String, channelNumber: String, channelLogo: String, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0xFF261A0F)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(34.dp).clip(RoundedCornerShape(8.dp)).background(Color.White.copy(alpha = 0.08f)),
                contentAlignment = Alignment.Center,
            ) {
                val placeholder = painterResource(R.drawable.logo_placeholder)
                AsyncImage(
                    model = channelLogo.ifBlank { null },
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    placeholder = placeholder,
                    error = placeholder,
                    fallback = placeholder,
                    contentScale = ContentScale.Fit,
                )
            }
            Column(Modifier.weight(1f)) {
                Text(
                    channelName,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                Modifier.clip(RoundedCornerShape(50)).background(Color.White).padding(horizontal = 8.dp, vertical = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(5.dp).clip(CircleShape).background(LiveRed))
                Text("LIVE", color = LiveRed, fontSize = 8.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
