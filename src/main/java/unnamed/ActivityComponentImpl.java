/*
 * The activity component, written by hand in the shape Hilt generates it: it injects
 * MainActivity and hands Hilt's view-model factories the keys and the view-model component
 * builder (HiltViewModelFactories).
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import com.zallafen.iptv.MainActivity;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the application component, the retained component that built it and the activity. It fills
 * MainActivity's fields and gives Hilt's view-model machinery its keys and component builder.
 */
public final class ActivityComponentImpl implements ActivityComponent, ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    public final AppComponent component;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(AppComponent component, ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public void inject(MainActivity activity) {
        // Each field is read from one of the application component's providers when inject runs.
        // firebaseRefresher takes the value of settingsRepositoryProvider.
        activity.sessionManager = component.sessionManagerProvider.get();
        activity.networkMonitor = component.networkMonitorProvider.get();
        activity.firebaseRefresher = component.settingsRepositoryProvider.get();
        activity.userPreferences = component.userPreferencesProvider.get();
        activity.playerController = component.playerControllerProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Joins the lookup-only key map and a fresh view-model component builder into Hilt's
        // internal factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** Every view model HiltViewModelFactories can build, keyed by class name. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Keyed lazily by class name, like the view-model map itself: only lookups are answered.
        Map<Class<?>, ?> viewModels = new HiltViewModelFactories(component, null, null).getHiltViewModelMap();
        // Only containsKey and get are answered. Calls that go through entrySet, such as size,
        // isEmpty, iteration or equals, throw UnsupportedOperationException. For a class missing
        // from the view-model map, get returns null and containsKey returns false.
        return new AbstractMap<Class<?>, Boolean>() {
            @Override
            public boolean containsKey(Object key) {
                return viewModels.containsKey(key);
            }

            @Override
            public Boolean get(Object key) {
                return viewModels.containsKey(key) ? Boolean.TRUE : null;
            }

            @Override
            public Set<Entry<Class<?>, Boolean>> entrySet() {
                throw new UnsupportedOperationException("view-model keys are looked up by class only");
            }
        };
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder. Both setters must run before build: a null argument
        // fails in checkNotNull, and a missing value fails in checkBuilderRequirement.
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
                return this;
            }

            @Override
            public ViewModelComponent build() {
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                // The result holds the application component and this builder's saved state
                // handle.
                return new HiltViewModelFactories(component, null, savedStateHandle);
            }
        };
    }
}
