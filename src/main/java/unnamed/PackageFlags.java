/*
 * Supplies empty package-info flags (value 0) for PackageManager queries; PackageInfoFlags
 * requires API 33.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
