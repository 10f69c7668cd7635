/*
 * Reads one emoji's entry from a flatbuffer metadata list held by the repo object. getReader walks
 * from the root table to element index of that list and aims a per-thread cursor at the entry's
 * table. toString and the codepoint accessors each call getReader again, then read vector fields
 * through the cursor's vtable offsets. The cursor is shared per thread, so a later getReader call
 * on that thread, for any EmojiMetadata, re-points a cursor that an earlier call returned.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
    /**
     * One cursor per thread, so lookups allocate a cursor only once per thread.
     */
    public static final ThreadLocal<MetadataCursor> READER_CACHE = new ThreadLocal<>();
    public final int index;
    public volatile int mHasGlyph = 0;
    public final androidx.emoji2.text.ptrflnk metadata;

    public EmojiMetadata(androidx.emoji2.text.ptrflnk metadataRepo, int index) {
        this.metadata = metadataRepo;
        this.index = index;
    }

    // Points the thread's cached cursor at this entry of the flatbuffer metadata list.
    public final MetadataCursor getReader() {
        ThreadLocal<MetadataCursor> threadLocal = READER_CACHE;
        MetadataCursor metadataCursor = threadLocal.get();
        if (metadataCursor == null) {
            metadataCursor = new MetadataCursor();
            threadLocal.set(metadataCursor);
        }
        MetadataTable metadataTable = this.metadata.ulov;
        // A zero offset means the list field is absent, and the cursor is then returned with
        // whatever position it held before.
        int listOffset = metadataTable.offset(6);
        if (listOffset != 0) {
            int listPosition = listOffset + metadataTable.position;
            // Follows the stored relative offset to the vector, then skips the vector's 4-byte
            // length prefix.
            int vectorStart = metadataTable.buffer.getInt(listPosition) + listPosition + 4;
            int elementPosition = this.index * 4 + vectorStart;
            // Each element is a 4-byte offset, relative to its own position, that leads to the
            // entry's table.
            int tablePosition = metadataTable.buffer.getInt(elementPosition) + elementPosition;
            ByteBuffer buffer = metadataTable.buffer;
            metadataCursor.buffer = buffer;
            if (buffer != null) {
                metadataCursor.position = tablePosition;
                // A table begins with a signed offset back to its vtable, and the vtable's first
                // short is its size.
                int vtableStart = tablePosition - buffer.getInt(tablePosition);
                metadataCursor.vtableStart = vtableStart;
                metadataCursor.vtableSize = metadataCursor.buffer.getShort(vtableStart);
            } else {
                metadataCursor.position = 0;
                metadataCursor.vtableStart = 0;
                metadataCursor.vtableSize = 0;
            }
        }
        return metadataCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append(", id:");
        MetadataTable table = getReader();
        // Slot 4 holds the id, which is printed in hex, or 0 when the field is absent.
        int idOffset = table.offset(4);
        sb.append(Integer.toHexString(idOffset != 0 ? table.buffer.getInt(idOffset + table.position) : 0));
        sb.append(", codepoints:");
        int codepointsLength = getCodepointCount();
        for (int i = 0; i < codepointsLength; i++) {
            sb.append(Integer.toHexString(getCodepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }

    public final int getCodepointAt(int index) {
        MetadataCursor reader = getReader();
        // Slot 16 holds the codepoints vector; index must be below getCodepointCount(), because
        // this method does not check it.
        int vectorOffset = reader.offset(16);
        if (vectorOffset != 0) {
            ByteBuffer buffer = reader.buffer;
            int vectorPosition = vectorOffset + reader.position;
            return buffer.getInt(index * 4 + (buffer.getInt(vectorPosition) + vectorPosition + 4));
        }
        return 0;
    }

    public final int getCodepointCount() {
        MetadataCursor reader = getReader();
        int vectorOffset = reader.offset(16);
        if (vectorOffset != 0) {
            int i = vectorOffset + reader.position;
            // The int at the vector's start is its length, and an absent vector counts as 0.
            return reader.buffer.getInt(reader.buffer.getInt(i) + i);
        }
        return 0;
    }
}
