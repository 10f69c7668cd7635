/*
 * Reads a JSON value into a tree first and passes only objects on to the normal adapter, turning
 * any other shape into null instead of failing.
 */
package com.zallafen.iptv.core.network.model;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TolerantObjectAdapter: devuelve null cuando el valor JSON no es un objeto (p. ej. []),
 * en lugar de fallar al deserializar.
 */
public final class TolerantObjectAdapter<T> extends TypeAdapter {
    final TypeAdapter delegate;
    final TypeAdapter elementAdapter;

    public TolerantObjectAdapter(TypeAdapter delegateAdapter, TypeAdapter elementAdapter) {
        this.delegate = delegateAdapter;
        this.elementAdapter = elementAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public Object read(JsonReader in) throws IOException {
        TypeAdapter typeAdapter = this.elementAdapter;
        // Reading the tree consumes the whole value, so the reader stays correctly placed even
        // when the value is dropped.
        JsonElement jsonElement = (JsonElement) typeAdapter.read(in);
        if (jsonElement != null && jsonElement.isJsonObject()) {
            return (T) this.delegate.fromJsonTree(jsonElement);
        }
        // Arrays, primitives and JSON null all end here; for example, [] parses to a JsonArray,
        // isJsonObject is false, and the result is null.
        return (T) null;
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter out, Object o) throws IOException {
        this.delegate.write(out, o);
    }
}
