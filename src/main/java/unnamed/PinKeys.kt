package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** A key of the PIN pad: a digit, Clear or Delete. */
sealed interface PinKey {
    data class Digit(val digit: Char) : PinKey
    data object Clear : PinKey
    data object Delete : PinKey
}

/** The PIN panel's badge icon. */
val PinIcon: ImageVector = Icons.Filled.Lock

/** The tick on a finished step of the change-PIN steps. */
val StepDoneIcon: ImageVector = Icons.Filled.Check

/** The badge of the "PIN changed" panel. */
val pinSavedIcon: ImageVector = Icons.Filled.CheckCircle
