/*
 * Finite animation spec built from two floats and an optional vector: a non-null vector selects
 * ThresholdSpringAnimations, and null selects SpringAnimations. The result is wrapped in a
 * FloatVectorSpec. Every duration, value and velocity query is forwarded to that wrapper with the
 * same arguments, so this class only fixes the construction choice and reports itself finite.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VectorAnimationSpec<V extends AnimVector> implements FiniteVectorSpec {
    public final FloatVectorSpec<V> delegate;
    public VectorAnimationSpec(float f, float f2, V v) {
        FloatAnimations animations;
        if (v != null) {
            animations = new ThresholdSpringAnimations(f, f2, v);
        } else {
            animations = new SpringAnimations(f, f2);
        }
        this.delegate = new FloatVectorSpec<>(animations);
    }

    @Override // unnamed.FiniteVectorSpec
    public final boolean isInfinite() {
        // getClass only dereferences delegate, which the constructor always sets, so this method
        // always returns false.
        this.delegate.getClass();
        return false;
    }

    /**
     * This query and the ones after it cast delegate to the raw FloatVectorSpec type and pass
     * their arguments through unchanged, so their results are exactly those of the wrapped spec.
     */
    @Override // unnamed.FiniteVectorSpec
    public final long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((FloatVectorSpec) this.delegate).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override // unnamed.FiniteVectorSpec
    public final AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((FloatVectorSpec) this.delegate).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override // unnamed.FiniteVectorSpec
    public final AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((FloatVectorSpec) this.delegate).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override // unnamed.FiniteVectorSpec
    public final AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((FloatVectorSpec) this.delegate).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
