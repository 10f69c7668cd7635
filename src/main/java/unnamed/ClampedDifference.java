/*
 * Insets whose every side is the first operand's value minus the second's, floored at zero, so
 * subtracting larger insets gives 0 instead of a negative side.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Stable;

@Stable
public final class ClampedDifference implements WindowInsets
{
    public final WindowInsets minuend;
    public final WindowInsets subtrahend;
    
    public ClampedDifference(final WindowInsets minuend, final WindowInsets subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }
    
    /**
     * Equality is field-wise and order-sensitive, so (a - b) never equals (b - a) unless a and b
     * are themselves equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClampedDifference)) {
            return false;
        }
        final ClampedDifference clampedDifference = (ClampedDifference)o;
        return Intrinsics.areEqual((Object)clampedDifference.minuend, (Object)this.minuend) && Intrinsics.areEqual((Object)clampedDifference.subtrahend, (Object)this.subtrahend);
    }
    
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal differences get equal hashes.
        return this.minuend.hashCode() * 31 + this.subtrahend.hashCode();
    }
    
    @Override
    public int getLeft(final Density density, final LayoutDirection layoutDirection) {
        // Both operands are read with the same density and direction; a left of 10 minus 16 gives
        // -6, returned as 0, while 24 minus 16 gives 8.
        final int difference = this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection);
        return difference < 0 ? 0 : difference;
    }
    
    @Override
    public int getRight(final Density density, final LayoutDirection layoutDirection) {
        final int difference = this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection);
        return difference < 0 ? 0 : difference;
    }
    
    @Override
    public int getBottom(final Density density) {
        final int difference = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
        return difference < 0 ? 0 : difference;
    }
    
    @Override
    public int getTop(final Density density) {
        final int difference = this.minuend.getTop(density) - this.subtrahend.getTop(density);
        return difference < 0 ? 0 : difference;
    }
    
    @Override
    public String toString() {
        // Renders as "(minuend - subtrahend)", using each operand's own toString.
        final WindowInsets minuend = this.minuend;
        final WindowInsets subtrahend = this.subtrahend;
        final StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(minuend);
        sb.append(" - ");
        sb.append(subtrahend);
        sb.append(')');
        return sb.toString();
    }
}
