// Stand-in for Minecraft's ProjectileEntity (class_1676): only what the mod and the host call.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1297 owner;

    protected class_1676(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /** Sets off along the shooter's pitch and yaw at the given speed. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(yaw);
        velocity = new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(Math.toRadians(pitch + roll)),
                Math.cos(yawRad) * Math.cos(pitchRad)).method_1021(speed);
        setRotation(yaw, pitch);
    }

    /** Moves in a straight line; true when it entered a solid block. */
    protected boolean fly() {
        class_243 next = method_19538().method_1019(velocity);
        for (int step = 1; step <= 10; step++) {
            class_243 point = method_19538().method_1019(velocity.method_1021(step / 10.0));
            if (!world.method_8320(class_2338.ofFloored(point.field_1352, point.field_1351, point.field_1350)).method_26215()) {
                method_33574(point);
                return true;
            }
        }
        method_33574(next);
        return false;
    }
}
