/*
 * Picks a reflection factory once at class load and wraps Java classes in KClassImpl objects.
 */
package unnamed;

public final class KClassFactory {
    public static final ReflectionFactory factory;
    public static final KClassType[] EMPTY_K_CLASSES = new KClassType[0];

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static KClassImpl createKClass(Class jClass) {
        factory.getClass();
        return new KClassImpl(jClass);
    }
}
