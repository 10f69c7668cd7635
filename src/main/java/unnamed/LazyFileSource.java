/*
 * File-backed source that opens a buffered Okio stream for its path on the first getSource call
 * and returns that same stream afterwards. close marks the object closed, then closes the stream
 * if one was opened and the extra Closeable given at construction. After close, getSource throws
 * IllegalStateException. Both methods are synchronized, so the lazy open and the close cannot
 * interleave.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class LazyFileSource extends FileSourceBase {

    public final Closeable closeable;
    public BufferedSource bufferedSource;
    public boolean closed;

    public final FileSourceBase.Handle handle;

    public final String label;

    public final Path path;

    public final FileSystem fileSystem;

    public LazyFileSource(Path path, FileSystem fileSystem, String label, Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.label = label;
        this.closeable = closeable;
        // No handle is set anywhere in this class, so getHandle returns null.
        this.handle = null;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            // Errors while closing are ignored, so the second resource is still closed.
            CloseUtils.closeQuietly(bufferedSource);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            CloseUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final synchronized BufferedSource getSource() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        BufferedSource bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        BufferedSource buffered = Okio.buffer(this.fileSystem.source(this.path));
        this.bufferedSource = buffered;
        return buffered;
    }

    @Override
    public final FileSourceBase.Handle getHandle() {
        return this.handle;
    }
}
