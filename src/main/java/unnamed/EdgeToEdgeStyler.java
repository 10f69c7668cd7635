/*
 * Makes a window draw edge to edge: it stops the decor from fitting system windows, makes both bar
 * colours transparent, applies the status and navigation bar overlays, and then uses a system-bars
 * controller picked by SDK level to set whether each bar has a light appearance. The two
 * SystemBarStyle arguments are only null-checked here.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeStyler implements EdgeToEdgeStyle {
    @Override
    public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean z, boolean z2) {
        BaseSystemBarsController api26SystemBarsController;
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        // With false, window content is laid out behind the status and navigation bars rather than
        // inset from them.
        WindowCompatHelper.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        StatusBarHelper.applyOverlay(window);
        NavigationBarHelper.applyOverlay(window);
        WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(view);
        // The first matching branch wins, e.g. API 28 gets the API 26 controller and API 22 the
        // API 21 one.
        if (Build.VERSION.SDK_INT >= 30) {
            api26SystemBarsController = new Api30SystemBarsController(window, windowInsetsHelper);
        } else if (Build.VERSION.SDK_INT >= 26) {
            api26SystemBarsController = new Api26SystemBarsController(window, windowInsetsHelper);
        } else if (Build.VERSION.SDK_INT >= 23) {
            api26SystemBarsController = new Api23SystemBarsController(window, windowInsetsHelper);
        } else {
            api26SystemBarsController = new Api21SystemBarsController(window, windowInsetsHelper);
        }
        // z and z2 are inverted, so passing true for either turns the light appearance off for
        // that bar.
        api26SystemBarsController.setAppearanceLightStatusBars(!z);
        api26SystemBarsController.setAppearanceLightNavigationBars(!z2);
    }
}
