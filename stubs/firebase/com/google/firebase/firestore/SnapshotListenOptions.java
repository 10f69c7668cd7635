/*
 * Stand-in for Firestore's SnapshotListenOptions: the executor that listener calls run on, the main
 * thread unless set.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class SnapshotListenOptions {
    private final Executor executor;

    private SnapshotListenOptions(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public static final class Builder {
        private Executor executor;

        /**
         * Null is accepted here, giving the main thread; Firestore's builder rejects null.
         */
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public SnapshotListenOptions build() {
            return new SnapshotListenOptions(executor != null ? executor : new Handler(Looper.getMainLooper())::post);
        }
    }
}
