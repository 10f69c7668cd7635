package unnamed;

import androidx.navigation.NavBackStackEntry;

public final class VodPlayNavigator extends i21 implements lm0 {
    public final kt1 navController;

    public VodPlayNavigator(kt1 navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o) {
        int vodId = ((Number) o).intValue();
        androidx.navigation.obltqeai navController = this.navController;
        NavBackStackEntry entry = navController.lls();
        androidx.navigation.ptrflnk destination;
        String route;
        // No current entry or destination leaves route null, so nothing navigates.
        if (entry != null && (destination = entry.ptrflnk) != null) {
            route = destination.rehhnxfb;
        } else {
            route = null;
        }
        // Navigates to playback only from the vod detail route; calls from any other screen are
        // ignored.
        if (qz0.ulov(route, "vod/{vodId}")) {
            navController.hrjrbb(pn.ulov("vod/play/", vodId), kn3.dwc);
        }
        return xe3.ulov;
    }
}
