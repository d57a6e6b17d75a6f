// Stand-in for Minecraft's PlayerEntity (class_1657): only what the mod and the host call.
package net.minecraft;

import java.util.UUID;

/**
 * Eye height is 1.62 for every pose, where the game lowers it when sneaking or swimming, and
 * disabling a shield only stops its use, with none of the game's item cooldown.
 */
public abstract class class_1657 extends class_1309 {
    public final String name;
    protected final class_1661 inventory = new class_1661();
    private final class_1796 itemCooldowns = new class_1796(this);

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    @Override
    public String describe() {
        return name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public float method_18381(class_4050 pose) {
        return 1.62F;
    }

    @Override
    protected void onDeath() {
        Host.log(name + " died");
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return itemCooldowns;
    }

    public void method_7284(class_1799 shield) {
        activeHand = null;
        Host.log(name + "'s shield was disabled");
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        Host.log("sound " + sound.id() + " to " + name);
    }

    @Override
    public class_1799 method_6047() {
        return inventory.method_5438(inventory.field_7545);
    }

    @Override
    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }

    @Override
    public class_1799 method_18808(class_1799 weapon) {
        if (!(weapon.method_7909() instanceof class_1753)) {
            return class_1799.field_8037;
        }
        for (int slot : new int[] {40, inventory.field_7545}) {
            if (inventory.method_5438(slot).method_31574(class_1802.field_8107)) {
                return inventory.method_5438(slot);
            }
        }
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (inventory.method_5438(slot).method_31574(class_1802.field_8107)) {
                return inventory.method_5438(slot);
            }
        }
        return class_1799.field_8037;
    }
}
