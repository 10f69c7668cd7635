/*
 * Presents a queue of ad2 buffers as one readable ad2, consuming them front to back and closing
 * each one once it is used up. Every read goes through executeOperation, which cuts a request into
 * chunks no larger than the head buffer, applies an Operation callback to each chunk and drops
 * emptied heads; rd instead slices the bytes off into a new buffer. The available field must equal
 * the bytes left across the queue, so append, reads, rd and reset all adjust it. Mark and reset
 * (gw and reset) keep fully read buffers in markedBuffers instead of closing them, so reset can
 * push them back in front.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;

// A readable buffer made of a queue of buffers that are read front to back.
public final class ChainedBuffer extends bo {
    public static final TypedOperation<ByteBuffer> READ_BUFFER;
    public static final TypedOperation<byte[]> READ_BYTES;
    public static final TypedOperation<Void> READ_UNSIGNED_BYTE;
    public static final TypedOperation<Void> SKIP_BYTES;
    public static final Operation<OutputStream> WRITE_TO;
    /**
     * Running total of readable bytes across the queued buffers; ulov() returns it directly rather
     * than summing the queue.
     */
    public int available;
    public final ArrayDeque buffers;
    public boolean marked;
    /**
     * Buffers fully read since the last mark, oldest first; created the first time gw() runs and
     * only filled while marked.
     */
    public ArrayDeque markedBuffers;

    /**
     * One chunk of work on a single buffer: length never exceeds that buffer's readable bytes, and
     * the returned int becomes the offset passed with the next chunk.
     */
    public interface Operation<T> {
        int execute(ad2 buffer, int length, T target, int offset) throws IOException;
    }

    public interface TypedOperation<T> extends Operation<T> {
    }

    static {
        READ_UNSIGNED_BYTE = new TypedOperation<Void>() {
            @Override
            public final int execute(ad2 buffer, int i, Void target, int i2) {
                return buffer.readUnsignedByte();
            }
        };
        SKIP_BYTES = new TypedOperation<Void>() {
            @Override
            public final int execute(ad2 buffer, int i, Void target, int i2) {
                buffer.skipBytes(i);
                return 0;
            }
        };
        // Copies into the array at offset i2 and returns the advanced offset, so consecutive
        // chunks land back to back; chunks of 3 then 5 bytes from offset 0 fill positions 0-2,
        // then 3-7.
        READ_BYTES = new TypedOperation<byte[]>() {
            @Override
            public final int execute(ad2 buffer, int i, byte[] target, int i2) {
                buffer.bfo(target, i2, i);
                return i2 + i;
            }
        };
        READ_BUFFER = new TypedOperation<ByteBuffer>() {
            @Override
            public final int execute(ad2 buffer, int i, ByteBuffer byteBuffer, int i2) {
                // Lowers the limit so fw on this buffer fills exactly i bytes, then restores it;
                // the ByteBuffer's own position tracks progress, so the returned offset is not
                // needed.
                int initialLimit = byteBuffer.limit();
                byteBuffer.limit(byteBuffer.position() + i);
                buffer.fw(byteBuffer);
                byteBuffer.limit(initialLimit);
                return 0;
            }
        };
        WRITE_TO = new Operation<OutputStream>() {
            @Override
            public final int execute(ad2 buffer, int i, OutputStream target, int i2) throws IOException {
                buffer.ersuz(target, i);
                return 0;
            }
        };
    }

    public ChainedBuffer(int i) {
        this.buffers = new ArrayDeque(i);
    }

    public ChainedBuffer() {
        this.buffers = new ArrayDeque();
    }

    @Override
    public final void bfo(byte[] bArr, int i, int i2) {
        executeUnchecked(READ_BYTES, i2, bArr, i);
    }

    @Override
    public final void close() {
        try {
            while (!this.buffers.isEmpty()) {
                ad2 buffer = (ad2) this.buffers.remove();
                buffer.close();
            }
            if (this.markedBuffers != null) {
                while (!this.markedBuffers.isEmpty()) {
                    ad2 markedBuffer = (ad2) this.markedBuffers.remove();
                    markedBuffer.close();
                }
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void ersuz(OutputStream outputStream, int i) throws IOException {
        executeOperation(WRITE_TO, i, outputStream, 0);
    }

    @Override
    public final void fw(ByteBuffer byteBuffer) {
        executeUnchecked(READ_BUFFER, byteBuffer.remaining(), byteBuffer, 0);
    }

    @Override
    public final void gw() {
        try {
            ArrayDeque arrayDeque = this.markedBuffers;
            if (arrayDeque == null) {
                this.markedBuffers = new ArrayDeque(Math.min(this.buffers.size(), 16));
            }
            // A new mark closes and discards the buffers kept for the previous mark, since reset
            // can no longer rewind past this point.
            while (!this.markedBuffers.isEmpty()) {
                ad2 markedBuffer = (ad2) this.markedBuffers.remove();
                markedBuffer.close();
            }
            this.marked = true;
            ad2 head = (ad2) this.buffers.peek();
            if (head != null) {
                head.gw();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public final void append(ad2 buffer) {
        boolean z = false;
        // If a mark is active on an empty queue, the first buffer appended must be marked itself,
        // or reset could not rewind it.
        if (this.marked && this.buffers.isEmpty()) {
            z = true;
        }
        if (!(buffer instanceof ChainedBuffer)) {
            this.buffers.add(buffer);
            this.available += buffer.ulov();
        } else {
            // Takes over the other chain's buffers and byte count, then closes it; its count is
            // zeroed first so the emptied chain stays consistent.
            ChainedBuffer chainedBuffer = (ChainedBuffer) buffer;
            while (!chainedBuffer.buffers.isEmpty()) {
                this.buffers.add((ad2) chainedBuffer.buffers.remove());
            }
            this.available += chainedBuffer.available;
            chainedBuffer.available = 0;
            chainedBuffer.close();
        }
        if (z) {
            ad2 head = (ad2) this.buffers.peek();
            head.gw();
        }
    }

    /**
     * A checked IOException can only come from the operation, and typed operations are expected
     * not to throw one, so it becomes an AssertionError.
     */
    public final <T> int executeUnchecked(TypedOperation<T> typedOperation, int i, T t, int i2) {
        try {
            return executeOperation(typedOperation, i, t, i2);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean markSupported() {
        for (ad2 buffer : (ArrayDeque<ad2>) this.buffers) {
            if (!buffer.markSupported()) {
                return false;
            }
        }
        return true;
    }

    public final <T> int executeOperation(Operation<T> operation, int length, T target, int offset) throws IOException {
        vdb(length);
        // A head already emptied by an earlier call is dropped first, so the operation is not run
        // on it with a length of 0.
        if (!this.buffers.isEmpty() && ((ad2) this.buffers.peek()).ulov() == 0) {
            dropHead();
        }
        while (length > 0 && !this.buffers.isEmpty()) {
            ad2 head = (ad2) this.buffers.peek();
            // Each pass takes min(length, head bytes): with 10 bytes requested over heads of 4 and
            // 8, the passes take 4 then 6, leaving 2 in the second head.
            int availableAmount = Math.min(length, head.ulov());
            offset = operation.execute(head, availableAmount, target, offset);
            length -= availableAmount;
            this.available -= availableAmount;
            if (((ad2) this.buffers.peek()).ulov() == 0) {
                dropHead();
            }
        }
        if (length <= 0) {
            return offset;
        }
        throw new AssertionError("Failed executing read operation");
    }

    // Takes the next length bytes off this buffer as a separate buffer.
    @Override
    public final ad2 rd(int length) {
        if (length <= 0) {
            return bd2.ulov;
        }
        vdb(length);
        this.available -= length;
        ad2 result = null;
        ChainedBuffer chainedBuffer = null;
        do {
            ad2 head = (ad2) this.buffers.peek();
            int available = head.ulov();
            ad2 sliced;
            // Only a strictly larger head is split; a head with exactly length bytes or fewer is
            // taken whole by the else branch.
            if (available > length) {
                sliced = head.rd(length);
                length = 0;
            } else {
                // While marked, the bytes are taken as a slice and the original head is kept by
                // dropHead for reset; otherwise the head buffer itself is handed over without
                // being closed, because the result now owns it.
                if (this.marked) {
                    sliced = head.rd(available);
                    dropHead();
                } else {
                    sliced = (ad2) this.buffers.poll();
                }
                length -= available;
            }
            if (result == null) {
                result = sliced;
            } else {
                if (chainedBuffer == null) {
                    int i = 2;
                    // A wrapper that is complete after this second slice needs room for exactly 2;
                    // otherwise it is sized for the remaining queue plus 2, capped at 16.
                    if (length != 0) {
                        i = Math.min(this.buffers.size() + 2, 16);
                    }
                    chainedBuffer = new ChainedBuffer(i);
                    chainedBuffer.append(result);
                    result = chainedBuffer;
                }
                chainedBuffer.append(sliced);
            }
        } while (length > 0);
        return result;
    }

    @Override
    public final int readUnsignedByte() {
        return executeUnchecked(READ_UNSIGNED_BYTE, 1, null, 0);
    }

    @Override
    public final void reset() {
        // Reset without a prior mark throws InvalidMarkException; marked stays true afterwards, so
        // reset can be called again.
        if (this.marked) {
            ad2 head = (ad2) this.buffers.peek();
            if (head != null) {
                int size = head.ulov();
                head.reset();
                // Rewinding the head grows its readable bytes, and only that difference is added
                // to available.
                this.available += head.ulov() - size;
            }
            while (true) {
                // Kept buffers come back newest first through addFirst, so the oldest ends up at
                // the front, in the original read order.
                ad2 markedBuffer = (ad2) this.markedBuffers.pollLast();
                if (markedBuffer != null) {
                    markedBuffer.reset();
                    this.buffers.addFirst(markedBuffer);
                    this.available += markedBuffer.ulov();
                } else {
                    return;
                }
            }
        } else {
            throw new InvalidMarkException();
        }
    }

    @Override
    public final void skipBytes(int i) {
        executeUnchecked(SKIP_BYTES, i, null, 0);
    }

    @Override
    public final int ulov() {
        return this.available;
    }

    // Removes the head buffer; while marked it is kept so reset() can restore it.
    public final void dropHead() {
        try {
            // Kept buffers are not closed; the new head is marked so that reset restores its
            // position at this point.
            if (this.marked) {
                this.markedBuffers.add((ad2) this.buffers.remove());
                ad2 next = (ad2) this.buffers.peek();
                if (next != null) {
                    next.gw();
                    return;
                }
                return;
            }
            ad2 head = (ad2) this.buffers.remove();
            head.close();
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
