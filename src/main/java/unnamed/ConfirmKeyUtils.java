/*
 * Helpers for key handling: a tap timeout read once, and a check for confirm-style keys.
 */
package unnamed;

import androidx.compose.ui.input.key.Key_androidKt;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ConfirmKeyUtils {
    public static final int DEFAULT_FLAGS = 0;
    public static final long tapTimeout;

    static {
        // Read once at class load, in milliseconds.
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

    public static final boolean isConfirmKey(KeyEvent keyEvent) {
        // The Key value carries the key code in its upper 32 bits. Keys 23, 66 and 160 are
        // KeyEvent's DPAD_CENTER, ENTER and NUMPAD_ENTER.
        int i = (int) (Key_androidKt.Key(keyEvent.getKeyCode()) >> 32);
        return i == 23 || i == 66 || i == 160;
    }
}
