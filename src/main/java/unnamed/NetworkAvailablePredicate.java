/*
 * Predicate over networks that returns true when hasInternetCapability reports false for network n
 * on the captured ConnectivityManager; a null network fails the not-null check first.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailablePredicate extends LambdaBase implements Function1 {
    public final ConnectivityManager connectivityManager;

    public NetworkAvailablePredicate(ConnectivityManager connectivityManager) {
        super(1);
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Network network = (Network) obj;
        Intrinsics.checkNotNullParameter(network, "n");
        return !NetworkMonitor$Companion.hasInternetCapability(this.connectivityManager, network);
    }
}
