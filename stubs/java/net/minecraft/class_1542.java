// Stand-in for Minecraft's ItemEntity (class_1542): only what the mod and the host call. Falls, and despawns at item age 6000.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int field_7204;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    @Override
    public String describe() {
        return super.describe() + " " + stack;
    }

    int itemAge() {
        return field_7204;
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        move(0.04, 0.98);
        if (++field_7204 >= 6000) {
            remove("despawned");
        }
    }
}
