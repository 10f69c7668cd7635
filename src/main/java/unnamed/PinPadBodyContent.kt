/*
 * Holds the PIN pad's texts, fill counts, progress and flags, and hands them to pinInfo with the
 * caller's modifier when composed.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

internal class PinPadBodyContent(
  private val title: String,
  private val subtitle: String,
  private val hint: String,
  private val content: @Composable () -> Unit,
  private val filled: Int,
  private val total: Int,
  private val footnote: String,
  private val progress: exths<Float, AnimationVector1D>,
  private val showDots: Boolean,
  private val isLocked: Boolean,
  private val isHidden: Boolean,
  private val fontFamily: FontFamily
) {
  /**
   * The flags are inverted on the way: a locked pad is passed as enabled = false and a hidden one
   * as visible = false.
   */
  @Composable
  operator fun invoke(modifier: Modifier) = pinInfo(title, subtitle, hint, content, filled, total, footnote, progress.vdok(), showDots, enabled = !isLocked, visible = !isHidden, fontFamily = fontFamily, modifier = modifier)
}
