package unnamed;

public final class ProtoSchemas {
    public static final fb0 INSTANCE = new fb0();
    /**
     * Stays null when the full extension schema cannot be loaded; check before use.
     */
    public static final db0<?> extensionSchema;

    static {
        db0 schema = null;
        try {
            schema = (db0) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Stays null when the class cannot be loaded or created.
        }
        extensionSchema = schema;
    }
}
