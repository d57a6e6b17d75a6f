// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): only what the mod and the host call. Flies under gravity and
// sticks in the first block it enters.
package net.minecraft;

/**
 * Projectiles here never hit entities, and one stuck in a block stays forever, where the game
 * despawns a stuck arrow after a minute.
 */
public abstract class class_1665 extends class_1676 {
    private boolean inGround;
    private boolean critical;

    protected class_1665(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<?> type, class_1937 world, class_1309 shooter) {
        super(type, world);
        owner = shooter;
        method_5814(shooter.method_23317(), shooter.method_23318() + shooter.method_18381(shooter.method_18376()) - 0.1, shooter.method_23321());
    }

    @Override
    public String describe() {
        String kind = getClass().getName().startsWith("net.minecraft") ? "" : " " + getClass().getSimpleName();
        return super.describe() + kind + (critical ? " critical" : "") + String.format(" speed %.2f", Math.sqrt(velocity.squaredDistanceTo(0, 0, 0)));
    }

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public boolean method_65059() {
        return inGround;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!inGround && fly()) {
            inGround = true;
            velocity = new class_243(0, 0, 0);
            Host.log(describe() + " stuck at " + method_19538());
        } else if (!inGround) {
            velocity = velocity.method_1021(0.99).method_1031(0, -0.05, 0);
        }
    }
}
