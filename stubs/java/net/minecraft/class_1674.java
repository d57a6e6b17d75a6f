// Stand-in for Minecraft's FireballEntity (class_1674): only what the mod and the host call. Flies straight and bursts on the first block.
package net.minecraft;

public class class_1674 extends class_1676 {
    public class_1674(class_1299<? extends class_1674> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The explosion power is ignored here; in Minecraft it sets the size of the blast.
     */
    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        super(class_1299.FIREBALL, world);
        this.owner = owner;
        this.velocity = velocity;
        method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());
    }

    @Override
    public String describe() {
        return super.describe() + " velocity " + velocity;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (fly() || field_6012 > 200) {
            remove("burst at " + method_19538());
        }
    }
}
