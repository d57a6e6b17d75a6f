// Stand-in for Minecraft's MobEntity (class_1308): only what the mod and the host call. A plain mob: it runs its target selector each tick.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6185 = new class_1355();
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5805()) {
            field_6185.tick();
        }
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        if (target != this.target) {
            Host.log(describe() + (target == null ? " has no target" : " targets " + target.describe()));
        }
        this.target = target;
    }

    /**
     * Ignored in this stub; Minecraft stores the drop chance for each slot.
     */
    public void method_5946(class_1304 slot, float chance) {
    }
}
