/*
 * Adds a User-Agent header with the given value to a platform UrlRequest builder.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class UrlRequestHelper2 {
   public static final void setUserAgent(UrlRequest.Builder builder, String value) {
      builder.addHeader("User-Agent", value);
   }
}
