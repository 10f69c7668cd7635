/*
 * Contract for a closeable byte source read in sequence: it can be marked and rewound, skipped
 * forward, cut into a bounded sub-stream, or copied in part to an output stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface ByteStream extends Closeable {
    void mark();

    boolean markSupported();

    void readBytes(byte[] destination, int offset, int length);

    void readInto(ByteBuffer destination);

    int readUnsignedByte();

    void reset();

    void skipBytes(int length);

    ByteStream slice(int length);

    int size();

    void writeTo(OutputStream outputStream, int length) throws IOException;
}
