/*
 * Supplies the four inset sizes of a rectangle. Start and end take a layout direction, so
 * implementations can map them to left or right; top and bottom do not.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Stable;

@Stable
public interface EdgeInsetsProvider {

    public abstract float getStartWidth(LayoutDirection direction);

    public abstract float getTopHeight();

    public abstract float getEndWidth(LayoutDirection direction);

    public abstract float getBottomHeight();
}
