// Stand-in for the game's Registry (class_2378): values by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<String, T> entries = new HashMap<>();

    public T register(String id, T value) {
        entries.put(id, value);
        return value;
    }

    public T get(String id) {
        return entries.get(id);
    }
}
