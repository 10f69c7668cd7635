/*
 * Opens a connection to the given address, returning a gc2 or throwing IOException on failure.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;

public interface SocketConnector {
    gc2 connect(InetSocketAddress address) throws IOException;
}
