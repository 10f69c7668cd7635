/* Stand-in for Firestore's FirebaseFirestoreException: the stub server could not be read. */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
