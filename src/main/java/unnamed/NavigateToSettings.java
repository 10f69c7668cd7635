/*
 * A zero-argument callback that reads the route of the current back stack destination. Only when
 * that route is "dashboard" does it call NavController.navigate with "settings" and a freshly built
 * NavOptions.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToSettings extends Lambda<Unit> implements Function0<Unit> {
    public final NavHostController navController;

    public NavigateToSettings(final NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        final androidx.navigation.NavController navController = this.navController;
        final NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        // A missing entry or destination leaves route null, which areEqual treats as different
        // from "dashboard", so the callback then does nothing.
        String route;
        if (entry != null) {
            final androidx.navigation.NavDestination destination = entry.getDestination();
            if (destination != null) {
                route = destination.getRoute();
            }
            else {
                route = null;
            }
        }
        else {
            route = null;
        }
        if (Intrinsics.areEqual((Object)route, (Object)"dashboard")) {
            navController.navigate("settings",
                    new NavOptions.Builder().setLaunchSingleTop(true).build());
        }
        return Unit.INSTANCE;
    }
}
