/*
 * Renders pinTextButton with the text resolved for the "cancel" key, the font family and onCancel.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

internal class PinPadCancelContent(
  private val strings: AppStrings,
  private val fontFamily: FontFamily,
  private val onCancel: () -> Unit
) {
  @Composable
  operator fun invoke() = pinTextButton(strings.resolve("cancel"), fontFamily, onCancel)
}
