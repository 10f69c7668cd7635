/*
 * Keeps two public MutableIntState fields, countState and pageIndex; neither is set here, so both
 * are null until assigned.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PagerStateHolder implements PagerStateSpec {
    public MutableIntState countState;
    public MutableIntState pageIndex;
}
