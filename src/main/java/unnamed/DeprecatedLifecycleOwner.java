/*
 * Narrows LifecycleOwner so getLifecycle is typed as the mutable LifecycleRegistry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
