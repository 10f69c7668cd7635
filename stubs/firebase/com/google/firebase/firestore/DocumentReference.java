/*
 * Stand-in for Firestore's DocumentReference: sub-collections and a snapshot listener of the
 * document, read from the stub server.
 */
package com.google.firebase.firestore;

import java.util.concurrent.Executor;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<DocumentSnapshot> listener) {
        return new SnapshotPoller<>(path, executor, listener, DocumentSnapshot::new);
    }
}
