/* The view-with-fragment component that ViewComponentBuilder builds; nothing is injected into views. */
package unnamed;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ViewWithFragmentComponent, GeneratedComponent {
}
