/*
 * Abstract, closeable file source that exposes metadata and an Okio buffered source; opening the
 * source may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public abstract class FileSourceBase implements Closeable {

    public abstract static class Metadata {
    }

    public abstract Metadata metadata();

    public abstract BufferedSource source() throws IOException;
}
