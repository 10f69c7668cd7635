/*
 * Property reference that acts as its own reflected form: computeReflected returns this, and
 * getGetter delegates to whatever getReflected returns.
 */
package unnamed;

public abstract class PropertyReferenceBase extends BasePropertyReference implements GetterProperty {
    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // getClass() only dereferences the factory here, so it throws NullPointerException if the
        // factory is null.
        KClassFactory.factory.getClass();
        return this;
    }

    @Override
    public final void getGetter() {
        ((GetterProperty) this.getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj) {
        ((ConcretePropertyReference) this).getGetter();
        throw null;
    }
}
