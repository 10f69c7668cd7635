/*
 * Abstract zh0 subtype with no members, marked for Compose stability inference.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ComposeStabilityBase extends zh0 {
}
