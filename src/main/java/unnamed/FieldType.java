/*
 * Enumerates field kinds, each carrying a default value; ENUM and MESSAGE default to null, and
 * defaultValue stays publicly reassignable.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0.0f),
    DOUBLE(0.0d),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public Object defaultValue;

    FieldType(Serializable defaultValue) {
        this.defaultValue = defaultValue;
    }
}
