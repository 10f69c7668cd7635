/*
 * Keeps one public, static, mutable SharedInstance reference that any code may read or replace.
 */
package unnamed;

public final class SharedHolder {
   public static SharedInstance instance;
}
