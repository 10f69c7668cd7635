/*
 * An immutable value of four integer insets, whose equality, hashing and readable string are all
 * built from the same four fields in left, top, right, bottom order.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class InsetsValues {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * The parameters run left, top, right, bottom, which differs from the order the fields are
     * declared in.
     */
    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InsetsValues) {
            InsetsValues insetsValues = (InsetsValues) obj;
            if (this.left == insetsValues.left && this.top == insetsValues.top && this.right == insetsValues.right && this.bottom == insetsValues.bottom) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier combination, so (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810; large
        // values wrap silently on int overflow.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InsetsValues(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return sb.append(this.bottom).append(')').toString();
    }
}
