// Stand-in for Firebase Realtime Database (a server; no registry here serves its client): an
// in-memory tree loaded from the JSON file that the system property firebase.database names (none:
// an empty database). Children are kept in key order.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final String file;
    final Map<String, Object> root = new TreeMap<>();

    private FirebaseDatabase(String file) {
        this.file = file;
        if (file == null) return;
        try {
            root.putAll(tree(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load the database " + file, e);
        }
    }

    /**
     * The database of the file that firebase.database names now: it is loaded when first asked for,
     * and loaded afresh when the property names another file.
     */
    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database");
        if (instance == null || !Objects.equals(file, instance.file)) instance = new FirebaseDatabase(file);
        return instance;
    }

    /**
     * This stub never checks the path, unlike Firebase, which throws DatabaseException for an
     * invalid one.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    private static Map<String, Object> tree(JSONObject json) throws JSONException {
        Map<String, Object> node = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            node.put(key, value instanceof JSONObject ? tree((JSONObject) value) : value);
        }
        return node;
    }
}
