// Stand-in for Minecraft's PersistentStateManager (class_26): only what the mod and the host call.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        // Never loads saved data; Minecraft reads the file through the type's deserializer first.
        return (T) states.computeIfAbsent(id, key -> type.constructor().get());
    }
}
