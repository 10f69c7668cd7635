/*
 * Hands the int and the view to cboln.klgyny first, then turns the view's default focus highlight
 * on or off.
 */
package unnamed;

import android.view.View;

public final class FocusHighlightHelper {
    public static final FocusHighlightHelper INSTANCE = new FocusHighlightHelper();

    public final void setHighlightEnabled(View view, int i, boolean enabled) {
        cboln.klgyny(i, view);
        view.setDefaultFocusHighlightEnabled(enabled);
    }
}
