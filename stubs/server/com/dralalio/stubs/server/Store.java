package com.dralalio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The API server's data: named collections of JSON objects loaded from the data file, shaped as
 * the app's beans read them, and changed in place by the app's writes. Not thread-safe; the
 * server serializes requests.
 */
final class Store {
    final JsonObject root;

    Store(Reader reader) {
        JsonElement parsed = new JsonParser().parse(reader);
        root = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** The named collection, created empty when the data file has none. */
    JsonArray coll(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            root.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The named object (e.g. "app", "config"), created empty when missing. */
    JsonObject obj(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            root.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first item whose field {@code key} has the text value {@code id}, or null. */
    JsonObject find(String name, String key, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (id.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    boolean remove(String name, JsonObject item) {
        return coll(name).remove(item);
    }

    /** One more than the largest numeric value of {@code key} in the collection. */
    String nextId(String name, String key) {
        long max = 0;
        for (JsonObject o : all(name)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, key)));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not count
            }
        }
        return String.valueOf(max + 1);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }
}
