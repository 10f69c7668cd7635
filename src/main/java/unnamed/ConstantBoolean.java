/*
 * Supplies a fixed boolean, returning the same stored value from both getters whatever context is
 * passed.
 */
package unnamed;

public final class ConstantBoolean implements BooleanProvider {
    public final boolean value;

    public ConstantBoolean(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean get() {
        return this.value;
    }

    @Override
    public final boolean get(EvaluationContext context) {
        return this.value;
    }
}
