/*
 * Immutable value that pairs a target alpha with the FiniteAnimationSpec that animates it. equals,
 * hashCode and toString work field by field, so two Fades with equal fields are interchangeable.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Immutable;

/**
 * Fade spec: an alpha value and its animation spec.
 */
@Immutable
public final class Fade {
    public final float alpha;
    public final FiniteAnimationSpec<Float> animationSpec;

    public Fade(float alpha, FiniteAnimationSpec<Float> animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fade)) {
            return false;
        }
        Fade that = (Fade) other;
        // Float.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // floatToIntBits in hashCode.
        if (Float.compare(this.alpha, that.alpha) != 0) {
            return false;
        }
        // Intrinsics.areEqual accepts a null spec on either side.
        if (!Intrinsics.areEqual(this.animationSpec, that.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Alpha bits times 31 plus the spec's hash. A null animationSpec makes this throw,
        // although equals accepts null.
        return this.animationSpec.hashCode() +
                Float.floatToIntBits(this.alpha) * 31;
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
