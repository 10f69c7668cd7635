/*
 * Measures download speed by timing a one-megabyte fetch over a plain URLConnection. It then
 * writes either a formatted Mbps string or "Failed" into Compose state and clears the testing
 * flag. The network work blocks, so the task must run off the main thread.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CacheRefreshTask implements Runnable {
    public final MutableState<String> speedResult;
    public final MutableState<Boolean> isTesting;

    public CacheRefreshTask(MutableState speedResult, MutableState isTesting) {
        this.speedResult = speedResult;
        this.isTesting = isTesting;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MutableState speedResult = this.speedResult;
        Intrinsics.checkNotNullParameter(speedResult, "$speedResult$delegate");
        MutableState isTesting = this.isTesting;
        Intrinsics.checkNotNullParameter(isTesting, "$isTesting$delegate");
        try {
            long currentTimeMillis = System.currentTimeMillis();
            URLConnection openConnection = new URL(OutsideHosts.speedTest() + "/__down?bytes=1000000").openConnection();
            // Ten-second limits on the connect and on each read cap how long the test can hang
            // before it ends in the failure branch.
            openConnection.setConnectTimeout(10000);
            openConnection.setReadTimeout(10000);
            InputStream inputStream = openConnection.getInputStream();
            byte[] buffer = new byte[8192];
            long totalBytes = 0;
            try {
                while (true) {
                    // Bytes are counted and then thrown away; only the total is used.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    } else {
                        totalBytes += read;
                    }
                }
            } finally {
                inputStream.close();
            }
            double elapsedSeconds = (System.currentTimeMillis() - currentTimeMillis) / 1000.0d;
            // Converts bytes to megabits per second. For example, 1,000,000 bytes in 2.0 s is 8.0
            // megabits, divided by 2.0, which gives 4.0 Mbps.
            double mbps = ((totalBytes * 8.0d) / 1000000.0d) / elapsedSeconds;
            // Locale.US keeps the dot as the decimal separator, so the result reads "4.0 Mbps"
            // whatever the device locale.
            String format = String.format(Locale.US, "%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(mbps)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            Map<String, Map<String, String>> localizedStrings = SettingsScreenKt.localizedStrings;
            speedResult.setValue(format);
        } catch (Exception e) {
            Map<String, Map<String, String>> localizedStrings = SettingsScreenKt.localizedStrings;
            // Any exception, including a timeout, shows "Failed" instead of a number.
            speedResult.setValue("Failed");
        }
        // This sits after the try/catch, so the testing flag is cleared on success and on failure
        // alike.
        isTesting.setValue(Boolean.FALSE);
    }
}
