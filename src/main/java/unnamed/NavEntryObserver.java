/*
 * Callback run with a back stack entry. It marks both captured flag holders true, then passes the
 * entry, the saved-state flag and the entry deque to the navigation object's rd.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;

public final class NavEntryObserver extends LambdaBase implements Function1 {
   public final BooleanHolder $startedState;
   public final boolean $savedState;
   public final BooleanHolder $stoppedState;
   public final ObjectDeque<androidx.navigation.vdok> $entries;
   public final androidx.navigation.obltqeai $this_navigation;

   public NavEntryObserver(BooleanHolder startedState, BooleanHolder stoppedState, androidx.navigation.obltqeai navigation, boolean savedState, ObjectDeque<androidx.navigation.vdok> entries) {
      super(1);
      this.$startedState = startedState;
      this.$stoppedState = stoppedState;
      this.$this_navigation = navigation;
      this.$savedState = savedState;
      this.$entries = entries;
   }

   @Override
   public final Object invoke(Object value) {
      NavBackStackEntry entry = (NavBackStackEntry) value;
      Intrinsics.checkNotNullParameter(entry, "entry");
      // The holders are shared with the code that created this callback. Both are set before rd
      // runs, so any read during or after rd sees true.
      this.$startedState.value = true;
      this.$stoppedState.value = true;
      this.$this_navigation.rd(entry, this.$savedState, this.$entries);
      return Unit.INSTANCE;
   }
}
