/*
 * Navigation destination content that renders the live screen for a back stack entry. It passes
 * through the stored selection and back callbacks plus a flag read from the entry's arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveRouteContent extends Lambda implements Function4 {
    public final Function1<Integer, Unit> onSelect;
    public final Function0<Unit> onBack;

    /**
     * The typed OnBackAction and OnSelectAction objects are stored as plain Function0 and
     * Function1 fields, and onBack comes first in the parameter list.
     */
    public LiveRouteContent(final OnBackAction onBack, final OnSelectAction onSelect) {
        super(4);
        this.onSelect = onSelect;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2, final Object o3) {
        // Casts the arguments, unboxes the flags and delegates to the typed overload, always
        // returning Unit.
        invoke((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(final AnimatedContentScope scope, final NavBackStackEntry navBackStackEntry, final Composer composer, final int n) {
        Intrinsics.checkNotNullParameter((Object)scope, "$this$composable");
        Intrinsics.checkNotNullParameter((Object)navBackStackEntry, "entry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-149313072, n, -1, "com.example.app.feature.live.impl.navigation.liveScreen.<anonymous> (LiveNavigation.kt:164)");
        }
        final Bundle arguments = navBackStackEntry.getArguments();
        // The adult flag is false when the entry has no arguments, and Bundle.getBoolean also
        // returns false when the key is absent.
        com.zallafen.iptv.feature.live.impl.LiveScreenKt.LiveRoute(this.onSelect, arguments != null && arguments.getBoolean("adult"), this.onBack, null, composer, 0, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
