/*
 * Looks up protobuf's ExtensionRegistry class once, at class load. The field is null when the
 * class cannot be found, so callers can test for the library by checking it.
 */
package unnamed;

public final class ProtobufSupport {
    public static final Class<?> EXTENSION_REGISTRY_CLASS;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        EXTENSION_REGISTRY_CLASS = cls;
    }
}
