/*
 * Lets callers test whether a class is supported, then resolve its ClassInfo.
 */
package unnamed;

public interface ClassResolver {
   boolean isSupported(Class<?> type);

   ClassInfo resolve(Class<?> type);
}
