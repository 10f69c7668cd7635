/*
 * A Runnable that picks one of three actions by the integer kind given at construction and casts
 * the stored target to suit that action.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.installations.FirebaseInstallations;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        androidx.appcompat.view.menu.ptrflnk expandedItem = null;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Collapses the toolbar's expanded action view. Nothing happens when the presenter or
            // its expanded item is absent.
            case 0:
                Toolbar.lls presenter = ((Toolbar) obj).pilzkdeo;
                if (presenter != null) {
                    expandedItem = presenter.ptrflnk;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 1:
                NullChecks.checkNotNull((ScreenState) obj, "this$0");
                throw null;
            // Any kind other than 0 or 1 hands the target to a static FirebaseInstallations
            // method.
            default:
                FirebaseInstallations.vdb((FirebaseInstallations) obj);
                return;
        }
    }
}
