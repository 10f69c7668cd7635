/*
 * Passes the key size, gap, focus requester, font and the digit, clear and delete callbacks to
 * pinKeypad, with labels resolved from strings.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontFamily

internal class PinPadPanelContent(
  private val keyWidth: Float,
  private val keyHeight: Float,
  private val gap: Float,
  private val focusRequester: FocusRequester,
  private val filled: Int,
  private val fontFamily: FontFamily,
  private val strings: AppStrings,
  private val onDigit: (Char) -> Unit,
  private val onClear: () -> Unit,
  private val onDelete: () -> Unit
) {
  /**
   * filled > 0 tells pinKeypad whether any digit is entered, so zero filled gives false.
   */
  @Composable
  operator fun invoke() = pinKeypad(keyWidth, keyHeight, gap, focusRequester, filled > 0, fontFamily, strings.resolve("pin_clear"), strings.resolve("pin_delete"), onDigit, onClear, onDelete)
}
