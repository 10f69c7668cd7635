/*
 * Turns each Firestore query snapshot into a list of QueryItem and offers it to a coroutine
 * ProducerScope, so whatever collects from it gets one list per event. Errors and missing
 * snapshots send an empty list instead of closing the producer, and documents marked as removed
 * are left out. Missing string fields get default values, so every item has non-null fields.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ProducerScope;

public final class QuerySnapshotListener implements EventListener<QuerySnapshot> {
    public final ProducerScope producer;

    public QuerySnapshotListener(ProducerScope producerScope) {
        this.producer = producerScope;
    }

    @Override
    public final void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException firebaseFirestoreException) {
        ProducerScope producerScope = this.producer;
        // Both an error and a null snapshot produce an empty list, so subscribers cannot tell a
        // failure apart from an empty result.
        if (firebaseFirestoreException != null || snapshot == null) {
            // offer does not suspend; if the channel cannot take the list, it returns false and
            // that result is ignored.
            producerScope.offer(EmptyList.INSTANCE);
            return;
        }
        Iterable<DocumentSnapshot> documents = snapshot.getDocuments();
        Intrinsics.checkNotNullExpressionValue(documents, "getDocuments(...)");
        ArrayList items = new ArrayList();
        for (DocumentSnapshot doc : documents) {
            QueryItem queryItem;
            // Only documents whose removedByUser is exactly true are skipped; documents where it
            // is false or missing are kept.
            if (Intrinsics.areEqual(doc.getBoolean("removedByUser"), Boolean.TRUE)) {
                queryItem = null;
            } else {
                String id = doc.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                String name = doc.getString("name");
                if (name == null) {
                    // A missing name is shown as a dash, not as an empty string.
                    name = "—";
                }
                String mode = doc.getString("mode");
                String templateId = doc.getString("templateId");
                String loadingMode = doc.getString("loadingMode");
                // A missing mode, templateId or loadingMode becomes an empty string, and the fifth
                // field is always −1.
                queryItem = new QueryItem(id, name, mode == null ? "" : mode, templateId == null ? "" : templateId, -1L, loadingMode == null ? "" : loadingMode);
            }
            if (queryItem != null) {
                items.add(queryItem);
            }
        }
        // The list is offered even when every document was skipped.
        producerScope.offer(items);
    }
}
