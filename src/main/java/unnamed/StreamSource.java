/*
 * A named source that opens an input stream for a request.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
    String getName();
    InputStream open(StreamRequests.Request request) throws IOException;
}
