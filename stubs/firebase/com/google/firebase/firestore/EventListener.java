/* Stand-in for Firestore's EventListener: called with a snapshot, or with the error that ended the listener. */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
