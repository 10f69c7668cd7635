/*
 * Final subclass of Table that adds no members of its own.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

public final class MetadataCursor extends Table {
}
