// Stand-in for Minecraft's ItemCooldownManager (class_1796): only what the mod and the host call.
package net.minecraft;

public class class_1796 {
    private final class_1657 owner;

    class_1796(class_1657 owner) {
        this.owner = owner;
    }

    /**
     * This only logs; Minecraft also blocks use of the item until the cooldown ends.
     */
    public void method_62835(class_1799 stack, int ticks) {
        Host.log(owner.describe() + " item cooldown " + stack.method_7909() + " " + ticks + "t");
    }
}
