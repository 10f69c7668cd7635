/*
 * Stand-in for Cloud Firestore's FirebaseFirestore (the SDK is not served by the package
 * registry): collections and documents read from the stub server (com.google.firebase.StubBackend).
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
