/*
 * Property reference with no bound receiver, owned by PropertyOwner, built from a given name and
 * signature.
 */
package unnamed;

public final class ReflectedPropertyRef extends PropertyReferenceBase {
   public ReflectedPropertyRef(String name, String signature) {
      super(CallableReference.NO_RECEIVER, PropertyOwner.class, name, signature, 1);
   }

   @Override
   public final Object get(Object receiver) {
      this.getGetter();
      throw null;
   }
}
