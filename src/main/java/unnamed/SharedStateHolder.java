/*
 * Holds one mutable static vt0, shared by every caller and null until assigned.
 */
package unnamed;

public final class SharedStateHolder {

    public static vt0 cachedValue;

    public static final SharedStateHolder INSTANCE = new SharedStateHolder();
}
