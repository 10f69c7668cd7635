/*
 * A zero-argument callback that reads the route of the current back stack destination. Only when
 * that route is "dashboard" does it call NavController.zoeukd with "settings" and a freshly built
 * NavOptions.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;

public final class NavigateToSettings extends Lambda implements Function0 {
    public final AppNavController navController;

    public NavigateToSettings(final AppNavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        final androidx.navigation.NavController navController = this.navController;
        final NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        // A missing entry or destination leaves route null, which areEqual treats as different
        // from "dashboard", so the callback then does nothing.
        String route;
        if (entry != null) {
            final androidx.navigation.NavDestination destination = entry.destination;
            if (destination != null) {
                route = destination.route;
            }
            else {
                route = null;
            }
        }
        else {
            route = null;
        }
        if (Intrinsics.areEqual((Object)route, (Object)"dashboard")) {
            androidx.navigation.NavController.zoeukd(navController, "settings",
                    new androidx.navigation.NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
        }
        return Unit.INSTANCE;
    }
}
