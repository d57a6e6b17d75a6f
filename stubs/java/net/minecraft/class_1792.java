// Stand-in for Minecraft's Item (class_1792): only what the mod and the host call.
package net.minecraft;

/**
 * Settings here ignore the registry key and fire resistance, which the game's item requires and
 * keeps, while setting maximum damage forces a stack size of one as the game does.
 */
public class class_1792 {
    final int maxCount;
    final int maxDamage;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_2561 method_63680() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.PASS;
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    /** What eating or drinking the item does; the stack that is left. */
    public class_1799 finishUsing(class_1799 stack, class_1937 world, class_1309 user) {
        return stack;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_24359() {
            return this;
        }

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }

        public class_1793 method_7895(int damage) {
            maxDamage = damage;
            maxCount = 1;
            return this;
        }
    }
}
