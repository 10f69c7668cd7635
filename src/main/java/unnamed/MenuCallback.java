/*
 * Declares the two callbacks a menu makes: one when an item is selected and one when its mode
 * changes.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.lls;
import androidx.appcompat.view.menu.ptrflnk;

/**
 * Receives callbacks from a menu.
 */
public interface MenuCallback {
    void onMenuItemSelected(lls menu, MenuItem item);

    void onMenuModeChange(lls menu, ptrflnk mode);
}
