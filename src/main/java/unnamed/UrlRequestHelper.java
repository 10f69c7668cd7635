/*
 * Adds an HTTP Range header with the given value to a request builder.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class UrlRequestHelper {
    public static void addRangeHeader(UrlRequest.Builder builder, String value) {
        builder.addHeader("Range", value);
    }
}
