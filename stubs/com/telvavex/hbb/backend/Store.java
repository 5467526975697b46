package com.telvavex.hbb.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see Backend): its state for one run, as named collections of JSON
 * records, seeded at the start from seed.json beside this class (one array a collection) and then
 * changed by the app's writes. Uploaded files are kept by their key; the seed's "files" (key, type, and
 * the bytes as text or base64) are there from the start. A field is matched by its string value.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int lastId;

    public static Store seeded() throws Exception {
        Store store = new Store();
        Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8);
        try {
            JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                List<JsonObject> items = store.list(entry.getKey());
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    items.add(item.getAsJsonObject());
                }
            }
            for (JsonObject file : store.list("files")) {
                store.putFile(file.get("key").getAsString(), file.get("type").getAsString(), file.has("text")
                        ? file.get("text").getAsString().getBytes(StandardCharsets.UTF_8)
                        : Base64.getDecoder().decode(file.get("base64").getAsString()));
            }
        } finally {
            reader.close();
        }
        return store;
    }

    /** The collection itself, created empty on first use. */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> items = collections.get(name);
        if (items == null) {
            items = new ArrayList<>();
            collections.put(name, items);
        }
        return items;
    }

    /** The records of the collection whose field has this value. */
    public synchronized List<JsonObject> find(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : list(name)) {
            if (matches(item, field, value)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The first record whose field has this value, or null. */
    public synchronized JsonObject get(String name, String field, String value) {
        List<JsonObject> found = find(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the record, giving it a new id under idField when it has none there. */
    public synchronized JsonObject add(String name, String idField, JsonObject item) {
        if (idField != null && !item.has(idField)) {
            item.addProperty(idField, newId(name));
        }
        list(name).add(item);
        return item;
    }

    /** Copies the changes' fields into every record whose field has this value; how many there were. */
    public synchronized int update(String name, String field, String value, JsonObject changes) {
        List<JsonObject> found = find(name, field, value);
        for (JsonObject item : found) {
            for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                item.add(change.getKey(), change.getValue());
            }
        }
        return found.size();
    }

    /** Removes every record whose field has this value; how many there were. */
    public synchronized int delete(String name, String field, String value) {
        int removed = 0;
        for (Iterator<JsonObject> it = list(name).iterator(); it.hasNext(); ) {
            if (matches(it.next(), field, value)) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /** A new id, unique in this run, that starts with the prefix. */
    public synchronized String newId(String prefix) {
        return prefix + "-" + (++lastId);
    }

    public synchronized void putFile(String key, String type, byte[] bytes) {
        files.put(key, bytes);
        fileTypes.put(key, type);
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    public synchronized String fileType(String key) {
        return fileTypes.get(key);
    }

    /** A copy of the records sorted by the number in this field (a time, a score), largest first. */
    public static List<JsonObject> newestFirst(List<JsonObject> items, final String field) {
        List<JsonObject> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get(field).getAsLong(), a.get(field).getAsLong());
            }
        });
        return sorted;
    }

    private static boolean matches(JsonObject item, String field, String value) {
        JsonElement element = item.get(field);
        return element != null && !element.isJsonNull() && element.isJsonPrimitive()
                && element.getAsString().equals(value);
    }
}
