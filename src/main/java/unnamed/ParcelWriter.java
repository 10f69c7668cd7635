/*
 * Writes bytes and floats to a Parcel that the caller sets, and encodes a packed value as a
 * one-byte type code plus, for a nonzero type, a float.
 */
package unnamed;

import android.os.Parcel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ParcelWriter {
    /**
     * Must be set before any write, since every method writes straight to it.
     */
    public Parcel parcel;

    public final void writeByte(byte value) {
        this.parcel.writeByte(value);
    }

    public final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    // Writes a type code for the packed unit, then its value unless the type is 0.
    public final void writeOptionalFloat(long packedValue) {
        long type = n93.klgyny(packedValue);
        int typeCode = 0;
        // Type 0 gives code 0, 4294967296 (1 << 32) gives 1, and 8589934592 (2 << 32) gives 2. Any
        // other type also writes code 0, yet its float is still written below.
        if (!o93.ulov(type, 0L)) {
            if (o93.ulov(type, 4294967296L)) {
                typeCode = 1;
            } else if (o93.ulov(type, 8589934592L)) {
                typeCode = 2;
            }
        }
        writeByte((byte) typeCode);
        if (!o93.ulov(n93.klgyny(packedValue), 0L)) {
            writeFloat(n93.vdok(packedValue));
        }
    }
}
