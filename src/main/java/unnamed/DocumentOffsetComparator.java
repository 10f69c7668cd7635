/*
 * Raw Comparator that casts both arguments to MutableDocument and hands the ordering to
 * FieldIndex.IndexOffset.dwc.
 */
package unnamed;

import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;

import java.util.Comparator;

public final class DocumentOffsetComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Any argument that is not a MutableDocument throws ClassCastException here.
        return FieldIndex.IndexOffset.dwc((MutableDocument) first, (MutableDocument) second);
    }
}
