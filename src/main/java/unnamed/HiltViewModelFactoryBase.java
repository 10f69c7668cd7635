/*
 * The view-model component that Hilt generates as an abstract class; HiltViewModelFactories is
 * its implementation, and Hilt's HiltViewModelFactory reads the view-model map through it.
 */
package unnamed;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltViewModelFactoryBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
