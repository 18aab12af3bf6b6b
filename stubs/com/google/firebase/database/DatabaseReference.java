// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree of
// FirebaseDatabase, read and written there.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.keys = path.split("/");
    }

    public DatabaseReference child(String pathString) {
        // No path check here; Firebase throws on keys holding . # $ [ or ].
        return new DatabaseReference(database, String.join("/", keys) + "/" + pathString);
    }

    /**
     * Hands the listener a snapshot of the data here as it is now, on the main thread, once the
     * caller has returned, as Firebase does when the data has come.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object value = database.root;
        for (String key : keys) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(keys[keys.length - 1], node(value));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /**
     * Stores the value here in place of what was: an object as its public fields that are not
     * marked @Exclude, a map as its entries. Null removes it.
     */
    public void setValue(Object value) {
        set(database.root, 0, node(value));
    }

    public void removeValue() {
        set(database.root, 0, null);
    }

    /** Puts the node at keys[i..] below parent; a parent left with no children goes too. */
    @SuppressWarnings("unchecked")
    private void set(Map<String, Object> parent, int i, Object node) {
        if (i == keys.length - 1) {
            if (node == null) parent.remove(keys[i]); else parent.put(keys[i], node);
            return;
        }
        Object child = parent.get(keys[i]);
        if (!(child instanceof Map)) {
            if (node == null) return;
            child = new TreeMap<String, Object>();
            parent.put(keys[i], child);
        }
        set((Map<String, Object>) child, i + 1, node);
        if (((Map<?, ?>) child).isEmpty()) parent.remove(keys[i]);
    }

    /** A copy of the value as the tree holds it: leaves as they are, maps and objects as maps. */
    private static Object node(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                node.put(String.valueOf(child.getKey()), node(child.getValue()));
            }
            return node;
        }
        // Only public fields; Firebase also reads public getters, which this ignores.
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Exclude.class)) continue;
            try {
                Object child = node(field.get(value));
                if (child != null) node.put(field.getName(), child);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return node;
    }
}
