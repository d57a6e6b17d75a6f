// Stand-in for Minecraft's GameRules (class_1928): only what the mod and the host call. The registered rules are shared; each world
// holds its own values, created from a rule's default when first read.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    private static final Map<String, class_4313<?>> KEYS = new LinkedHashMap<>();
    private final Map<class_4313<?>, class_4315<?>> rules = new LinkedHashMap<>();

    public static <T extends class_4315<T>> class_4313<T> register(String name, class_4314<T> type) {
        if (KEYS.containsKey(name)) {
            throw new IllegalStateException("Duplicate game rule registration for " + name);
        }
        class_4313<T> key = new class_4313<>(name, type);
        KEYS.put(name, key);
        return key;
    }

    public static Map<String, class_4313<?>> keys() {
        return KEYS;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> key.type.factory.get());
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).value;
    }

    public int method_8356(class_4313<class_4312> key) {
        return method_20746(key).value;
    }

    public static final class class_4313<T extends class_4315<T>> {
        public final String name;
        final class_4314<T> type;

        class_4313(String name, class_4314<T> type) {
            this.name = name;
            this.type = type;
        }
    }

    public static final class class_4314<T extends class_4315<T>> {
        final Supplier<T> factory;

        public class_4314(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public abstract static class class_4315<T extends class_4315<T>> {
        /** Sets the rule from a command's text; false when the text is not a value of this rule. */
        public abstract boolean parse(String text);
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        /**
         * The game's boolean rule also runs the rule's change callback with this server, while
         * this stub ignores the server and only stores the value.
         */
        public void method_20758(boolean value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        public boolean parse(String text) {
            if (!text.equals("true") && !text.equals("false")) {
                return false;
            }
            value = Boolean.parseBoolean(text);
            return true;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static class class_4312 extends class_4315<class_4312> {
        private int value;

        public class_4312(int value) {
            this.value = value;
        }

        @Override
        public boolean parse(String text) {
            try {
                value = Integer.parseInt(text);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public enum class_5198 {
        field_24100
    }
}
