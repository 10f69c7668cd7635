/*
 * Holds a shared initialized flag, which starts false, and a lifecycle callback. On each activity
 * creation, the callback makes sure the activity has the lifecycle ReportFragment.
 */
package unnamed;

import androidx.lifecycle.ReportFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLifecycleTracker {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class TrackingCallbacks extends ActivityLifecycleAdapter {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // injectIfNeededIn adds the fragment only when the activity lacks one, so an activity
            // created again does not get a second one.
            ReportFragment.Companion.injectIfNeededIn(activity);
        }
    }
}
