/*
 * Immutable pair of an enabled flag and an int priority; DEFAULT is disabled with priority 0.
 */
package unnamed;

public final class ToggleState {
    public final boolean enabled;
    public final int priority;

    public static final ToggleState DEFAULT = new ToggleState(false, 0);

    public ToggleState(boolean enabled, int priority) {
        this.enabled = enabled;
        this.priority = priority;
    }
}
