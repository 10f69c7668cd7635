/*
 * Shared navigation-options callback that sets the builder's klgyny flag to true, after the
 * not-null check rejects a null builder.
 */
package unnamed;

public final class NavOptionsLambda extends LambdaBase implements Function1 {
    public static final NavOptionsLambda INSTANCE = new NavOptionsLambda(1);

    public NavOptionsLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.navigation.NavOptionsBuilder navOptions = (androidx.navigation.NavOptionsBuilder) obj;
        Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
        navOptions.klgyny = true;
        return Unit.INSTANCE;
    }
}
