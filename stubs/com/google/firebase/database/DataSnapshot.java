// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of the tree at one
// key. A node is a String, number or Boolean, or a map of children in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(path, value instanceof Map ? ((Map<?, ?>) value).get(path) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    /**
     * Only casts; Firebase's also fills a bean class from the children.
     */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
