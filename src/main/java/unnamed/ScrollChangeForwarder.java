/*
 * Listens for scroll changes in a view tree and dismisses the given popup host on every one.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollChangeForwarder implements ViewTreeObserver.OnScrollChangedListener {
    public final PopupHost $config;

    public ScrollChangeForwarder(PopupHost popupHost) {
        this.$config = popupHost;
    }

    @Override
    public final void onScrollChanged() {
        this.$config.onDismiss();
    }
}
