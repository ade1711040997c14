// Stands in for the framework's NSMutableDictionary: a map of keys to objects.
package com.webobjects.foundation;

import java.util.HashMap;
import java.util.Map;

public class NSMutableDictionary<K, V> {
    private final Map<K, V> map = new HashMap<K, V>();

    public void setObjectForKey(V object, K key) {
        map.put(key, object);
    }

    public V objectForKey(K key) {
        return map.get(key);
    }
}
