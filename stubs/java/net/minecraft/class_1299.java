// Stand-in for Minecraft's EntityType (class_1299): only what the mod and the host call. Also the types the host itself spawns.
package net.minecraft;

/**
 * The builder here ignores size, eye height, tracking range, update interval, spawn group and
 * registry key, so method_5905 yields a type holding only its factory, unlike Minecraft's builder,
 * which keeps these settings in the type it builds.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new);
    public static final class_1299<class_1613> field_6137 = register("skeleton", class_1613::new);
    public static final class_1299<class_8113.class_8123> field_42457 = register("text_display", class_8113.class_8123::new);
    public static final class_1299<class_1308> ZOMBIE = register("zombie", class_1308::new);
    public static final class_1299<class_1542> ITEM = register("item", class_1542::new);
    public static final class_1299<class_1667> ARROW = register("arrow", class_1667::new);
    public static final class_1299<class_1674> FIREBALL = register("fireball", class_1674::new);
    public static final class_1299<class_3222> PLAYER = register("player", null);
    private final class_4049<T> factory;

    class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String name, class_4049<T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", name), new class_1299<>(factory));
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "entity" : id.path();
    }

    @SuppressWarnings("rawtypes")
    public interface class_4049<T extends class_1297> {
        T create(class_1299 type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            return this;
        }

        public class_1300<T> method_63006() {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory);
        }
    }
}
