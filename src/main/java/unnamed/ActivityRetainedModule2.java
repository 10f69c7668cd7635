/*
 * Empty Hilt module installed in the activity-retained component; it contributes no bindings of
 * its own.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class ActivityRetainedModule2 {
}
