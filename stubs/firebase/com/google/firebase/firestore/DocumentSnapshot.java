/*
 * Stand-in for Firestore's DocumentSnapshot: one document as the stub server answers it,
 * {"id": ..., "exists": ..., "data": {...}}.
 */
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    DocumentSnapshot(Map<String, Object> json) {
        this.id = String.valueOf(json.get("id"));
        this.data = Boolean.FALSE.equals(json.get("exists")) ? null : (Map<String, Object>) json.get("data");
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : Collections.unmodifiableMap(data);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        // A field of another type gives its String.valueOf text here; Firestore throws instead.
        return value == null ? null : value instanceof String ? (String) value : String.valueOf(value);
    }

    public Boolean getBoolean(String field) {
        Object value = get(field);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public Long getLong(String field) {
        Object value = get(field);
        // Non-numbers give null here; Firestore throws.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
