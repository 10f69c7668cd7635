/*
 * A Hilt subcomponent for the activity-retained scope, which outlives the configuration changes of
 * a single activity. Its bindings come from the listed modules, including Hilt's lifecycle and
 * SavedStateHandle modules, and Dagger generates its implementation. It extends the entry-point
 * interfaces, so Hilt can get both the activity component builder and the retained lifecycle from
 * one component instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, ActivityRetainedModule.class, ActivityRetainedModule2.class})
@ActivityRetainedScoped
public abstract class ActivityRetainedComponentHolder implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
