/*
 * Draws a fixed text label at 14 sp in the caller's color and font family.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal class PinKeyLabelContent(private val label: String, private val fontFamily: FontFamily) {
  @Composable
  operator fun invoke(color: Color) {
    // A label too long for the space is cut to one line ending in an ellipsis instead of wrapping.
    Text(text = label, color = color, fontSize = 14.sp, fontWeight = FontWeight.rd, fontFamily = fontFamily, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
