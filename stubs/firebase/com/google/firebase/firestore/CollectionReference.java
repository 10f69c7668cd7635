/*
 * Stand-in for Firestore's CollectionReference: documents and a snapshot listener of the
 * collection's documents, read from the stub server.
 */
package com.google.firebase.firestore;

import java.util.concurrent.Executor;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        return new SnapshotPoller<>(path, executor, listener, QuerySnapshot::new);
    }

    public ListenerRegistration addSnapshotListener(SnapshotListenOptions options, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(options.getExecutor(), listener);
    }
}
