/*
 * Abstract base for a named policy with a priority and an availability flag. Subclasses supply
 * those three values. By default parseLoadBalancingConfig ignores the raw map and returns the
 * shared UNUSED result. Equality is by identity only.
 */
package unnamed;

import java.util.Map;

public abstract class ServiceConfigPolicy extends lc1.vdb {
    /**
     * Placeholder config returned when the raw config is not used.
     */
    public static final class UnusedConfig {
        @Override
        public final String toString() {
            return "service config is unused";
        }
    }

    /**
     * A single shared instance wrapping UnusedConfig, so every default parse returns the same
     * object.
     */
    public static final es1.vdb UNUSED = new es1.vdb(new UnusedConfig());

    /**
     * Returns the name of the policy.
     */
    public abstract String getPolicyName();

    public abstract boolean isAvailable();

    /**
     * Returns the priority of this policy.
     */
    public abstract int getPriority();

    public es1.vdb parseLoadBalancingConfig(Map<String, ?> rawConfig) {
        return UNUSED;
    }

    /**
     * Identity equality, made final together with hashCode, so subclasses cannot make two distinct
     * policies compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    /**
     * Builds its text from getPolicyName, getPriority and isAvailable, so every toString calls
     * each of those abstract methods.
     */
    @Override
    public final String toString() {
        yp1.ulov toStringHelper = yp1.vdb(this);
        toStringHelper.ulov(getPolicyName(), "policy");
        toStringHelper.vdok(String.valueOf(getPriority()), "priority");
        toStringHelper.klgyny("available", isAvailable());
        return toStringHelper.toString();
    }
}
