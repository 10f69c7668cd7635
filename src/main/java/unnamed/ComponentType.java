/*
 * Wraps an int code for a kind of UI component. Equality and hashing use only that code. toString
 * names codes 0 to 6 (for example 2 gives "Switch") and returns "Unknown" for any other value,
 * negative ones included.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class ComponentType {
    public final int type;

    @Override
    public final String toString() {
        int type = this.type;
        if (equals_impl0(type, 0)) {
            return "Button";
        }
        if (equals_impl0(type, 1)) {
            return "Checkbox";
        }
        if (equals_impl0(type, 2)) {
            return "Switch";
        }
        if (equals_impl0(type, 3)) {
            return "RadioButton";
        }
        if (equals_impl0(type, 4)) {
            return "Tab";
        }
        if (equals_impl0(type, 5)) {
            return "Image";
        }
        if (equals_impl0(type, 6)) {
            return "DropdownList";
        }
        return "Unknown";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComponentType) {
            return this.type == ((ComponentType) obj).type;
        }
        return false;
    }

    public ComponentType(int type) {
        this.type = type;
    }

    /**
     * Compares two raw codes directly, so toString can test a code without wrapping it in a
     * ComponentType.
     */
    public static final boolean equals_impl0(int p1, int p2) {
        return p1 == p2;
    }
}
