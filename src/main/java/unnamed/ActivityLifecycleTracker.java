package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLifecycleTracker {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class TrackingCallbacks extends ActivityLifecycleAdapter {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            qz0.lls(activity, "activity");
            // Every created activity is passed on, including ones recreated from saved state.
            ActivityLifecycleHandler.Companion.track(activity);
        }
    }
}
