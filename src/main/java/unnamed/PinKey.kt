package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** One key of the PIN pad (PinKeyRows): a digit, Clear or Delete. */
sealed class PinKey {
    data class Digit(val digit: Char) : PinKey()
    data object Clear : PinKey()
    data object Delete : PinKey()
}

/** The badge above the PIN title. */
val PinIcon: ImageVector get() = Icons.Filled.Lock

/** The mark on a finished step of PinSteps and on the "PIN changed" panel. */
val StepDoneIcon: ImageVector get() = Icons.Filled.Check
