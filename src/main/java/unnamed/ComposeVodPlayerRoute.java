/*
 * Composable navigation destination body that reads the integer "vodId" argument from the back
 * stack entry and shows the VOD player route for it, passing on the stored onBack callback. The
 * navigation host calls invoke with four untyped arguments, which are cast and forwarded to
 * Content.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.zallafen.iptv.feature.vod.impl.VodPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposeVodPlayerRoute extends Lambda implements Function4 {
   public final Function0<Unit> onBack;

   public ComposeVodPlayerRoute(Function0<Unit> onBack) {
      super(4);
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      this.Content((AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void Content(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(scope, "$this$composable");
      Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
      // Trace start and trace end are gated on the same check, so they always run as a pair.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-572025845, changed, -1, "com.zallafen.iptv.feature.vod.impl.navigation.vodPlayerScreen.<anonymous> (VodNavigation.kt:34)");
      }

      // When the entry has no arguments bundle, nothing is composed; a bundle without "vodId"
      // gives 0 from getInt.
      BaseBundle arguments = backStackEntry.getArguments();
      if (arguments != null) {
         int vodId = arguments.getInt("vodId");
         VodPlayerScreenKt.vodPlayerRoute(vodId, this.onBack, null, composer, 0, 4);
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

   }
}
