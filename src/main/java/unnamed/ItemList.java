/*
 * A List type that adds ByteString appends, raw element access, snapshots and plain copies.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import java.util.List;

public interface ItemList extends List {
    void addItem(ByteString item);

    Object getRaw(int index);

    ItemList snapshot();

    List<?> copyList();
}
