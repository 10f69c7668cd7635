/*
 * Stateless helper that tests two ints for equality with ==.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class IntComparisons {
   public static final boolean areEqual(int first, int second) {
      return first == second;
   }
}
