/*
 * Attaches an observer to a RegistrationTarget, always passing 1 as the second argument of attach.
 */
package unnamed;

public final class ObserverRegistrar {
    public static void register(RegistrationTarget registrationTarget, RegistryObserver observer) {
        registrationTarget.attach(observer, 1);
    }
}
