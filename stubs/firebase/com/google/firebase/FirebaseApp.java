/*
 * Stand-in for Firebase's FirebaseApp (the Firebase SDK is not served by the package registry):
 * only what the app calls. Firestore and Remote Config of this stand-in need no set-up; they read
 * the stub server named by the system property leoplus.server (see StubBackend).
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }
}
