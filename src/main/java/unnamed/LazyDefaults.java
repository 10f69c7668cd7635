/*
 * Holds a modifier-local scope created once, with LazyDefaultsInitializer as its factory.
 */
package unnamed;

public final class LazyDefaults {
    public static final ModifierLocalScope<LocalValue> lazyDefault = LazyFactory.create(LazyDefaultsInitializer.INSTANCE);
}
