// Stand-in for Minecraft's NbtCompound (class_2487): only what the mod and the host call.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    @Override
    public byte getType() {
        return 10;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        Object previous = entries.put(key, element);
        return previous instanceof class_2520 nbt ? nbt : null;
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    public void putDouble(String key, double value) {
        entries.put(key, value);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public boolean method_10573(String key, int type) {
        Object value = entries.get(key);
        // An int, double or boolean put here is stored raw, so it matches only type 99, whereas
        // the game would also match its own tag type, such as 3 for an int.
        return value instanceof class_2520 nbt ? nbt.getType() == type : value != null && type == 99;
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public double getDouble(String key) {
        return entries.get(key) instanceof Double value ? value : 0;
    }

    public boolean method_10577(String key) {
        return entries.get(key) instanceof Boolean value && value;
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /** A deep copy, as written to disk and read back. */
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 compound ? compound.copy() : value));
        return copy;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
