/*
 * Immutable value holder for a size change: an alignment, a function from one IntSize to another,
 * a finite animation spec and a clip flag. It only stores, compares and prints these values.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Immutable;

@Immutable
public final class ChangeSize
{
    public final Alignment alignment;
    public final Function1<IntSize, IntSize> size;
    public final FiniteAnimationSpec<IntSize> animationSpec;
    public final boolean clip;
    
    /**
     * The constructor takes animationSpec first, unlike the field order, so callers must pass
     * arguments in this order.
     */
    public ChangeSize(final FiniteAnimationSpec animationSpec, final Alignment alignment, final Function1 size, final boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeSize)) {
            return false;
        }
        final ChangeSize changeSize = (ChangeSize)o;
        // Two instances are equal only when all four fields match; size is compared with the
        // function object's own equals.
        return Intrinsics.areEqual((Object)this.alignment, (Object)changeSize.alignment) && Intrinsics.areEqual((Object)this.size, (Object)changeSize.size) && Intrinsics.areEqual((Object)this.animationSpec, (Object)changeSize.animationSpec) && this.clip == changeSize.clip;
    }
    
    @Override
    public int hashCode() {
        final int hashCode = this.alignment.hashCode();
        final int hashCode2 = this.size.hashCode();
        final int hashCode3 = this.animationSpec.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps the
        // hash in step with the clip check in equals.
        final int n = this.clip ? 1231 : 1237;
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + n;
    }
    
    @Override
    public String toString() {
        final Alignment alignment = this.alignment;
        final Function1<IntSize, IntSize> size = this.size;
        final FiniteAnimationSpec<IntSize> animationSpec = this.animationSpec;
        final boolean clip = this.clip;
        final StringBuilder sb = new StringBuilder();
        sb.append("ChangeSize(alignment=");
        sb.append(alignment);
        sb.append(", size=");
        sb.append(size);
        sb.append(", animationSpec=");
        sb.append(animationSpec);
        sb.append(", clip=");
        sb.append(clip);
        sb.append(")");
        return sb.toString();
    }
}
