/*
 * Looks up the protobuf ExtensionRegistry class by name once at class load; the field stays null
 * when that class is absent.
 */
package unnamed;

public final class ExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class clazz = null;
        try {
            clazz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = clazz;
    }
}
