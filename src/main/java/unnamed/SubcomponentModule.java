/*
 * Dagger module, exempt from Hilt's install-in check, that declares HiltViewModelFactoryBase as a
 * subcomponent.
 */
package unnamed;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(subcomponents = HiltViewModelFactoryBase.class)
@DisableInstallInCheck
public interface SubcomponentModule {
}
