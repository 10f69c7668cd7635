/*
 * The activity-retained component, written by hand in the shape Hilt generates it: it outlives
 * configuration changes, owns the retained lifecycle and builds the activity component.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Holds the application component, the saved-state holder and one retained lifecycle, and creates
 * activity components that point back to itself.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentHolder {
    public final AppComponent component;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created once for each instance, so getActivityRetainedLifecycle returns the same lifecycle
     * for as long as this component lives.
     */
    private final ActivityRetainedLifecycle lifecycle =
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    public ActivityRetainedComponentImpl(AppComponent component, SavedStateHandleHolder savedStateHandleHolder) {
        this.component = component;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder. build requires activity() to have been called with a
        // non-null activity; otherwise Preconditions throws.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                // The activity component receives this retained component and the same application
                // component, so the two share one application component.
                return new ActivityComponentImpl(component, ActivityRetainedComponentImpl.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    /** The builder Hilt's ActivityRetainedComponentManager asks the application component for. */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        /**
         * The holder must be set before build. A null holder fails in checkNotNull, and a missing
         * one fails in checkBuilderRequirement.
         */
        private final AppComponent component;
        private SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(component, savedStateHandleHolder);
        }
    }
}
