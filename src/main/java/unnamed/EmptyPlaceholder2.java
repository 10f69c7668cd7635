/*
 * Subclasses Table without adding any fields, methods or overrides.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

public final class EmptyPlaceholder2 extends Table {
}
