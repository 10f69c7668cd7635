/*
 * Key handler that calls backKey when a released key's native code, mapped through KeyCodeHelper,
 * matches KeyMatcher.TARGET.
 */
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class KeyUpHandler(val backKey: Function0<Unit>) : Function1<KeyEvent, Boolean> {
    override operator fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeEvent = keyEvent.nativeKeyEvent
        // Key-down events never match, so a press fires the callback only once, on release.
        val handled = keyEvent.type == KeyEventType.KeyUp &&
            KeyMatcher.matches(KeyCodeHelper.toKeyCode(nativeEvent.keyCode), KeyMatcher.TARGET)
        if (handled) {
            backKey.invoke()
        }
        // The result is true only when the callback ran.
        return handled
    }
}
