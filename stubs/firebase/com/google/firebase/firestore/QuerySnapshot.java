/*
 * Stand-in for Firestore's QuerySnapshot: the documents of a collection as the stub server answers
 * them, {"documents": [...]}.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents = new ArrayList<>();

    @SuppressWarnings("unchecked")
    QuerySnapshot(Map<String, Object> json) {
        Object list = json.get("documents");
        if (list instanceof List) {
            for (Object document : (List<Object>) list) {
                documents.add(new DocumentSnapshot((Map<String, Object>) document));
            }
        }
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
