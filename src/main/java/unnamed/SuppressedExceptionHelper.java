/*
 * Adds suppressed exceptions through reflection. The nested holder looks up Throwable's public
 * addSuppressed(Throwable) once, when the holder class is first initialised. addSuppressed calls
 * that method on the cause, or does nothing if the lookup found no match. Any exception raised by
 * the null checks or by the reflective call is rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Method;

public class SuppressedExceptionHelper {
    public static final class AddSuppressedHolder {
        /**
         * Stays null when no matching method is found, and addSuppressed then does nothing.
         */
        public static final Method addSuppressedMethod;

        static {
            Method method;
            // getMethods returns only public methods, including inherited ones.
            Method[] declaredMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(declaredMethods);
            int i = 0;
            int i2 = 0;
            while (true) {
                // Getting to the end without a match leaves method null.
                if (i2 >= declaredMethods.length) {
                    method = null;
                    break;
                }
                method = declaredMethods[i2];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Only a method with exactly one parameter of type Throwable matches; any
                    // other overload is skipped.
                    if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        break;
                    }
                }
                i2++;
            }
            addSuppressedMethod = method;
            // Looks up getSuppressed; the result is not used.
            int length = declaredMethods.length;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (Intrinsics.areEqual(declaredMethods[i].getName(), "getSuppressed")) {
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = AddSuppressedHolder.addSuppressedMethod;
            if (method != null) {
                // If the invoked method throws, the reflection call wraps that exception, and the
                // wrapper is what gets rethrown below.
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so even a checked exception passes through
        // without a ClassCastException.
        throw (T) thrown;
    }
}
