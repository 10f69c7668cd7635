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

@Subcomponent(modules = {ActivityRetainedModule3.class, ActivityRetainedModule4.class, ActivityRetainedModule5.class, ActivityRetainedModule6.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, ActivityRetainedModule.class, ActivityRetainedModule7.class, ActivityRetainedModule8.class, ActivityRetainedModule9.class, ActivityRetainedModule10.class, ActivityRetainedModule11.class, ActivityRetainedModule12.class, ServiceCBase.class, ActivityRetainedModule13.class, ActivityRetainedModule14.class, ActivityRetainedModule2.class, ActivityRetainedModule15.class})
@ActivityRetainedScoped
public abstract class ActivityRetainedComponentHolder implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
