// Stand-in for Minecraft's ItemStack (class_1799): only what the mod and the host call.
package net.minecraft;

/**
 * Setting damage stores any number as given, where the game clamps it between zero and the stack's
 * maximum damage.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return item.finishUsing(this, world, user);
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public int getCount() {
        return count;
    }

    public void decrement(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item + (count > 1 ? " x" + count : "") + (method_7963() ? " damage " + damage : "");
    }
}
