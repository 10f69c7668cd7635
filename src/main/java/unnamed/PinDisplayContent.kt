/*
 * Draws the digit held by a PIN key state as 25 sp text, in the given color and font family.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class PinDisplayContent(
  private val state: PinState,
  private val fontFamily: FontFamily
) {
  @Composable
  operator fun invoke(color: Color) {
    // The state must be PinState.Key, because any other state throws when cast.
    Text(text = (state as PinState.Key).value.toString(), color = color, fontSize = 25.sp, fontWeight = FontWeight.rehhnxfb, fontFamily = fontFamily)
  }
}
