/*
 * Presents the readable bytes of each buffer in turn as one InputStream. nextBuffer loads the next
 * buffer and caches either its backing array and offset or its native address. The two read
 * methods then index by position through that cache. advance moves position and calls nextBuffer
 * once the current limit is reached. End of stream is signalled when bufferIndex equals
 * bufferCount, so bufferCount must match how many times nextBuffer is called, including the call
 * that finds no buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

/** Reads the contents of a sequence of buffers as one stream. */
public final class ByteBufferInputStream extends InputStream {
    public Iterator<ByteBuffer> buffers;
    /**
     * Index within currentBuffer, measured like ByteBuffer.position, not from the start of the
     * backing array.
     */
    public int position;
    public ByteBuffer currentBuffer;
    public int bufferIndex;
    public int bufferCount;
    public boolean hasArray;
    public byte[] array;
    public int arrayOffset;
    public long baseAddress;

    /**
     * Crossing into the next buffer happens here, so a read that ends exactly at the limit already
     * leaves the stream positioned on the following buffer.
     */
    public final void advance(int count) {
        this.position += count;
        if (this.position == this.currentBuffer.limit()) {
            this.nextBuffer();
        }
    }

    public final boolean nextBuffer() {
        // Incremented even when no buffer follows; that last step is what makes bufferIndex reach
        // bufferCount.
        ++this.bufferIndex;
        if (!this.buffers.hasNext()) {
            return false;
        } else {
            this.currentBuffer = this.buffers.next();
            // Reading starts at the buffer's own position, so bytes before it are skipped.
            this.position = this.currentBuffer.position();
            if (this.currentBuffer.hasArray()) {
                this.hasArray = true;
                this.array = this.currentBuffer.array();
                this.arrayOffset = this.currentBuffer.arrayOffset();
            } else {
                // Direct buffer: bytes are read through its native address.
                this.hasArray = false;
                this.baseAddress = UnsafeMemory.accessor.getLong(UnsafeMemory.bufferAddressOffset, this.currentBuffer);
                this.array = null;
            }

            return true;
        }
    }

    @Override
    public final int read() throws IOException {
        // Both reads need currentBuffer already loaded by nextBuffer.
        int value;
        if (this.bufferIndex == this.bufferCount) {
            value = -1;
        } else if (this.hasArray) {
            // Array index is position plus arrayOffset; for example position 10 in a slice with
            // offset 4 reads array[14].
            value = this.array[this.position + this.arrayOffset] & 255;
            this.advance(1);
        } else {
            value = UnsafeMemory.accessor.getByte((long)this.position + this.baseAddress) & 255;
            this.advance(1);
        }

        return value;
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws IOException {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        } else {
            // The copy is capped at what is left in the current buffer, so one call never spans
            // two buffers and may return fewer bytes than asked.
            int remaining = this.currentBuffer.limit() - this.position;
            if (length > remaining) {
                length = remaining;
            }

            if (this.hasArray) {
                int start = this.position + this.arrayOffset;
                System.arraycopy(this.array, start, target, offset, length);
                this.advance(length);
            } else {
                // The buffer's own position is saved and restored so the bulk get leaves the
                // buffer as it was.
                int savedPosition = this.currentBuffer.position();
                this.currentBuffer.position(this.position);
                this.currentBuffer.get(target, offset, length);
                this.currentBuffer.position(savedPosition);
                this.advance(length);
            }

            return length;
        }
    }
}
