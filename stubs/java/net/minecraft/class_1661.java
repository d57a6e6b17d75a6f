// Stand-in for Minecraft's PlayerInventory (class_1661): only what the mod and the host call. Slots 0-35 main (0-8 the hotbar),
// 36-39 armour, 40 the off hand.
package net.minecraft;

/**
 * A slot number of 41 or more reads the off hand here, where the game's inventory gives an empty
 * stack.
 */
public class class_1661 {
    public final class_2371<class_1799> field_7547 = new class_2371<>(36, class_1799.field_8037);
    public final class_2371<class_1799> armor = new class_2371<>(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = new class_2371<>(1, class_1799.field_8037);
    public int field_7545;

    public int method_5439() {
        return 41;
    }

    public class_1799 method_5438(int slot) {
        return slot < 36 ? field_7547.get(slot) : slot < 40 ? armor.get(slot - 36) : field_7544.get(0);
    }

    public void setStack(int slot, class_1799 stack) {
        if (slot < 36) {
            field_7547.set(slot, stack);
        } else if (slot < 40) {
            armor.set(slot - 36, stack);
        } else {
            field_7544.set(0, stack);
        }
    }

    public void method_5448() {
        for (int slot = 0; slot < method_5439(); slot++) {
            setStack(slot, class_1799.field_8037);
        }
    }
}
