/*
 * Holds protobuf fields that a message schema did not recognise, as parallel arrays of wire tags
 * and boxed values kept in arrival order. parseField reads one field from a CodedInput and appends
 * it through storeField, recursing for groups. writeTo and getSerializedSize walk the same arrays
 * and dispatch on the tag's low three bits. Only slots below count are live, and the arrays may be
 * longer. Fields can be added only while mutable is true, and getSerializedSize caches its answer
 * in memoizedSize.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared immutable empty set; calling storeField or parseField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet() {
        // Starts mutable, with room for 8 fields.
        this(0, new int[8], new Object[8], true);
    }

    public static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
        int totalCount = first.count + second.count;
        // copyOf sizes the arrays to the combined count, and the second set's live slots then go
        // right after the first's. For example, 2 and 3 fields give 5 slots, with the second set's
        // at 2 to 4. The value objects are shared, not copied.
        int[] mergedTags = Arrays.copyOf(first.tags, totalCount);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedValues = Arrays.copyOf(first.values, totalCount);
        System.arraycopy(second.values, 0, mergedValues, first.count, second.count);
        return new UnknownFieldSet(totalCount, mergedTags, mergedValues, true);
    }

    public final void writeTo(CodedOutput codedOutput) throws IOException {
        if (this.count != 0) {
            codedOutput.getClass();
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                // A tag is fieldNumber << 3 | wireType; for example, tag 26 is field 3 with wire
                // type 2 and is written as bytes.
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    codedOutput.writeInt64(fieldNumber, (Long) value);
                } else if (wireType == 1) {
                    codedOutput.writeFixed64(fieldNumber, (Long) value);
                } else if (wireType == 2) {
                    codedOutput.writeBytes(fieldNumber, (ByteString) value);
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        codedOutput.writeFixed32(fieldNumber, (Integer) value);
                    } else {
                        // Reached for wire types 4, 6 and 7.
                        throw new RuntimeException(ProtoErrors.invalidWireType());
                    }
                } else {
                    // Group: start tag, nested fields, end tag
                    CodedSizes codedSizes = codedOutput.output;
                    // A group is framed as a start tag with wire type 3, the nested set, then an
                    // end tag with wire type 4.
                    codedSizes.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet) value).writeTo(codedOutput);
                    codedSizes.writeTag(fieldNumber, 4);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            UnknownFieldSet other = (UnknownFieldSet) obj;
            int size = this.count;
            // Only the first count slots are compared, so spare capacity never affects equality.
            if (size == other.count) {
                int[] ownTags = this.tags;
                int[] otherTags = other.tags;
                for (int i = 0; i < size; i++) {
                    if (ownTags[i] != otherTags[i]) {
                        return false;
                    }
                }
                Object[] ownValues = this.values;
                Object[] otherValues = other.values;
                int valueCount = this.count;
                for (int i = 0; i < valueCount; i++) {
                    if (!ownValues[i].equals(otherValues[i])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // For example, an empty set hashes to (527 * 31 + 17) * 31 + 17 = 506991.
        int hash = (527 + size) * 31;
        int[] tagArray = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + tagArray[i];
        }
        int combined = (hash + tagsHash) * 31;
        Object[] valueArray = this.values;
        int valueCount = this.count;
        int valuesHash = 17;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = (valuesHash * 31) + valueArray[i].hashCode();
        }
        return combined + valuesHash;
    }

    public final int getSerializedSize() {
        int fieldSize;
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                fieldSize = CodedSizes.computeInt64Size(fieldNumber, (Long) this.values[i]);
            } else if (wireType == 1) {
                ((Long) this.values[i]).longValue();
                fieldSize = CodedSizes.computeFixed64Size(fieldNumber);
            } else if (wireType == 2) {
                fieldSize = CodedSizes.computeBytesSize(fieldNumber, (ByteString) this.values[i]);
            } else if (wireType == 3) {
                // A group costs its nested size plus its tag twice, once for the start tag and
                // once for the end tag.
                size = ((UnknownFieldSet) this.values[i]).getSerializedSize() + (CodedSizes.computeTagSize(fieldNumber) * 2) + size;
                continue;
            } else if (wireType == 5) {
                ((Integer) this.values[i]).intValue();
                fieldSize = CodedSizes.computeFixed32Size(fieldNumber);
            } else {
                throw new IllegalStateException(ProtoErrors.invalidWireType());
            }
            size += fieldSize;
        }
        // Cached from here on, so later calls return it without walking the fields.
        this.memoizedSize = size;
        return size;
    }

    public final void storeField(int tag, Object value) {
        // Mutability is checked before growing, so an immutable set is left untouched when this
        // throws.
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] tagArray = this.tags;
        int index = this.count;
        tagArray[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void ensureCapacity(int minCapacity) {
        int[] tagArray = this.tags;
        if (minCapacity > tagArray.length) {
            int size = this.count;
            // Grows to 1.5 times count when that is enough, and never below 8. For example, count
            // 8 needing 9 gives 12, while count 1 needing 2 gives 8.
            int grown = (size / 2) + size;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tagArray, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    /**
     * Returns true after storing a field and false on an end-group tag, which tells an enclosing
     * group loop to stop.
     */
    public final boolean parseField(int tag, CodedInput codedInput) throws IOException {
        checkMutable();
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            storeField(tag, codedInput.readInt64());
            return true;
        } else if (wireType == 1) {
            storeField(tag, codedInput.readFixed64());
            return true;
        } else if (wireType == 2) {
            storeField(tag, codedInput.readBytes());
            return true;
        } else if (wireType == 3) {
            UnknownFieldSet group = new UnknownFieldSet();
            int nextTag;
            do {
                nextTag = codedInput.readTag();
                // A zero tag means the input ran out, which also ends the group loop.
                if (nextTag == 0) {
                    break;
                }
            } while (group.parseField(nextTag, codedInput));
            // Requires the loop to have stopped on this field's end-group tag; for example, field
            // 5 opens with tag 43 and must close with 44.
            codedInput.checkLastTagWas((fieldNumber << 3) | 4);
            storeField(tag, group);
            return true;
        } else if (wireType != 4) {
            if (wireType == 5) {
                storeField(tag, codedInput.readFixed32());
                return true;
            }
            // Reached for wire types 6 and 7.
            throw ProtoErrors.invalidWireType();
        } else {
            return false;
        }
    }

    /**
     * The arrays are kept as given, not copied, and count must not exceed their length.
     */
    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }
}
