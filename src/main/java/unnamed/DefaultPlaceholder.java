/*
 * A PlaceholderSource with no state, shared through a single INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultPlaceholder implements PlaceholderSource {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
