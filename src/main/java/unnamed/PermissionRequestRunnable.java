/*
 * Runnable that answers a permission request without prompting. It checks the current grant state
 * of each requested permission for the app's own package, then hands the results to the activity's
 * result callback along with the original request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionRequestRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionRequestRunnable(ActivityBase activityBase, String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.activity = activityBase;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        String[] permissions = this.permissions;
        int[] grantResults = new int[permissions.length];
        // The activity must also implement PermissionHost.PermissionCallback, or the cast at the
        // end throws ClassCastException.
        Context context = this.activity;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            // Each entry becomes PERMISSION_GRANTED or PERMISSION_DENIED, in the same order as
            // permissions.
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((PermissionHost.PermissionCallback) context).onRequestPermissionsResult(this.requestCode, permissions, grantResults);
    }
}
