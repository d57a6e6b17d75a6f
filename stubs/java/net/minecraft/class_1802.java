// Stand-in for Minecraft's Items (class_1802): only what the mod and the host call. Only the items the mod names, and a bow.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8255 = register("shield", new class_1792(new class_1792.class_1793().method_7895(336)) {
        @Override
        public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            user.method_6019(hand);
            return class_1269.field_21466;
        }

        @Override
        public int method_7881(class_1799 stack, class_1309 user) {
            return 72000;
        }
    });
    public static final class_1792 field_8267 = register("helmet", new class_1792(new class_1792.class_1793().method_7895(165)));
    public static final class_1792 BOW = register("bow", new class_1753(new class_1792.class_1793().method_7895(384)));
    /** Eating one teleports the eater to a random free spot within 8 blocks. */
    public static final class_1792 field_8233 = register("chorus_fruit", new class_1792(new class_1792.class_1793()) {
        // The game's chorus fruit also feeds the eater and tries up to 16 random spots until one
        // is safe, while this stub makes one try and lands the eater on the top block of that
        // column.
        @Override
        public class_1799 finishUsing(class_1799 stack, class_1937 world, class_1309 user) {
            class_5819 random = world.method_8409();
            double x = user.method_23317() + (random.method_43057() * 2 - 1) * 8;
            double z = user.method_23321() + (random.method_43057() * 2 - 1) * 8;
            double y = world.method_8624(class_2902.class_2903.field_13202, (int) Math.floor(x), (int) Math.floor(z));
            Host.log(user.describe() + " ate chorus_fruit");
            user.method_24203(x, y, z);
            stack.decrement(1);
            return stack;
        }
    });

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
