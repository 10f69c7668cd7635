package unnamed;

/**
 * Holds one shared static DefaultEntry built from null and IntValue(0).
 */
public final class DefaultHolder {
    public static final DefaultEntry defaultValue = new DefaultEntry(null, new IntValue(0));
}
