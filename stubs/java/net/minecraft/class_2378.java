// Stand-in for Minecraft's Registry (class_2378): only what the mod and the host call.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final String name;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public class_2378(String name) {
        this.name = name;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // The game's registry throws on an id that is already taken, while this stub overwrites
        // the entry.
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public class_6880<T> method_47983(T entry) {
        return new class_6880<>(entry);
    }

    public T get(class_2960 id) {
        return byId.get(id);
    }

    public Map<class_2960, T> entries() {
        return byId;
    }
}
