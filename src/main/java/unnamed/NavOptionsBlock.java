/*
 * A singleton navigation-options lambda. It only sets the receiving NavOptionsBuilder's vdb flag
 * to true and returns Unit, and it keeps no state of its own.
 */
package unnamed;

import androidx.navigation.NavOptionsBuilder;

public final class NavOptionsBlock extends Lambda implements Function1 {
    public static final NavOptionsBlock INSTANCE = new NavOptionsBlock(1);

    public NavOptionsBlock(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
        Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
        navOptions.vdb = true;
        return Unit.INSTANCE;
    }
}
