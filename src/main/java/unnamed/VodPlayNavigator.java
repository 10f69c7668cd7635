/*
 * Opens the player route for a VOD id, but only while the VOD detail destination is current.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VodPlayNavigator extends Lambda implements Function1 {
    public final NavHostController navController;

    public VodPlayNavigator(NavHostController navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o) {
        int vodId = ((Number) o).intValue();
        NavController navController = this.navController;
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        NavDestination destination;
        String route;
        // With no back stack entry or destination, route stays null, which cannot match below, so
        // nothing is navigated.
        if (entry != null && (destination = entry.getDestination()) != null) {
            route = destination.getRoute();
        } else {
            route = null;
        }
        // Only the exact route pattern "vod/{vodId}" matches. For example, id 42 on that screen
        // navigates to "vod/play/42" with no options or extras, while any other screen leaves
        // navigation untouched.
        if (Intrinsics.areEqual(route, "vod/{vodId}")) {
            navController.navigate("vod/play/" + vodId, (NavOptions) null, null);
        }
        return Unit.INSTANCE;
    }
}
