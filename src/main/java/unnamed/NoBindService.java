/*
 * Android Service that cannot be bound: onBind throws UnsupportedOperationException. Flags.flags
 * returns a fixed 512.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class NoBindService extends Service {

    public static final int FLAGS_NONE = 0;

    public static final class Flags {
        public static int flags() {
            return 512;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
