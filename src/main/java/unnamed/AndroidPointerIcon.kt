package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

/**
 * [PointerIcon] without a wrapped platform pointer icon.
 */
class AndroidPointerIcon : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != AndroidPointerIcon::class.java) return false
        other as AndroidPointerIcon
        return true
    }

    override fun hashCode(): Int {
        // The wrapped pointer icon is always null, so all instances share one hash
        return 0
    }

    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=null)"
    }
}
