/*
 * Part of the Firestore stand-in: a snapshot listener. It reads the document or collection from the
 * stub server now and every few seconds, and calls the listener on its executor with each new
 * state; as in Firestore, an error is reported once and ends the listener.
 */
package com.google.firebase.firestore;

import com.google.firebase.StubBackend;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

final class SnapshotPoller<T> implements ListenerRegistration {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final String path;
    private final Executor executor;
    private final EventListener<T> listener;
    private final Function<Map<String, Object>, T> reader;
    private final ScheduledFuture<?> future;
    private volatile boolean removed;
    private Map<String, Object> last;

    SnapshotPoller(String path, Executor executor, EventListener<T> listener, Function<Map<String, Object>, T> reader) {
        this.path = path;
        this.executor = executor;
        this.listener = listener;
        this.reader = reader;
        this.future = TIMER.scheduleWithFixedDelay(this::poll, 0, 5, TimeUnit.SECONDS);
    }

    private void poll() {
        Map<String, Object> json;
        try {
            json = StubBackend.get("/firebase/firestore/" + path);
        } catch (Exception e) {
            deliver(null, new FirebaseFirestoreException("Failed to get " + path + ": " + e.getMessage(), e));
            // A task that throws is not run again.
            throw new IllegalStateException(e);
        }
        if (!json.equals(last)) {
            last = json;
            deliver(reader.apply(json), null);
        }
    }

    private void deliver(T value, FirebaseFirestoreException error) {
        executor.execute(() -> {
            if (!removed) {
                listener.onEvent(value, error);
            }
        });
    }

    @Override
    public void remove() {
        removed = true;
        future.cancel(false);
    }
}
