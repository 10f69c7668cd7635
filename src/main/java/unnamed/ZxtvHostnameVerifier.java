/*
 * Hostname verifier that hands every check to the application class's static verifyHost and
 * returns its answer unchanged.
 */
package unnamed;

import com.zallafen.iptv.ZxtvApplication;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class ZxtvHostnameVerifier implements HostnameVerifier {
   @Override
   public final boolean verify(String hostname, SSLSession session) {
      return ZxtvApplication.verifyHost(hostname, session);
   }
}
