// Stand-in for Minecraft's Entity (class_1297): only what the mod and the host call.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static int nextId = 1;
    public final int id = nextId++;
    public final class_1299<?> type;
    protected class_1937 world;
    protected double x;
    protected double y;
    protected double z;
    protected class_243 velocity = new class_243(0, 0, 0);
    protected float yaw;
    protected float pitch;
    protected UUID uuid = UUID.randomUUID();
    protected boolean onGround;
    protected boolean invisible;
    protected int fireTicks;
    public boolean removed;
    public boolean regionUnloaded;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** How the host names the entity in what it prints. */
    public String describe() {
        return "#" + id + " " + type;
    }

    /**
     * Writes only the position, under x, y and z, while the game's entity NBT keeps it in a Pos
     * list beside motion, rotation, UUID and more.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.putDouble("x", x);
        nbt.putDouble("y", y);
        nbt.putDouble("z", z);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5814(nbt.getDouble("x"), nbt.getDouble("y"), nbt.getDouble("z"));
    }

    /**
     * Counts fire down by one and deals no burn damage, unlike the game's base tick.
     */
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    /** Falls by the gravity given, moves by the velocity and lands on the first solid block below. */
    protected void move(double gravity, double drag) {
        // Collision checks only the blocks straight below the point the entity moves to, not its
        // bounding box, so sideways motion passes through blocks, while the game's move collides
        // in every direction.
        velocity = velocity.method_1031(0, -gravity, 0);
        double nextY = y + velocity.field_1351;
        boolean landed = false;
        if (velocity.field_1351 <= 0) {
            for (int blockY = (int) Math.floor(y - 1e-7); blockY >= Math.floor(nextY); blockY--) {
                if (!world.method_8320(class_2338.ofFloored(x + velocity.field_1352, blockY, z + velocity.field_1350)).method_26215()) {
                    nextY = blockY + 1;
                    landed = true;
                    break;
                }
            }
        }
        if (!landed && velocity.field_1351 < 0) {
            field_6017 -= (float) (nextY - y);
        }
        method_5814(x + velocity.field_1352, nextY, z + velocity.field_1350);
        onGround = landed;
        double friction = landed ? drag * 0.6 : drag;
        velocity = new class_243(velocity.field_1352 * friction, landed ? 0 : velocity.field_1351 * 0.98, velocity.field_1350 * friction);
        if (landed) {
            onLanding(field_6017);
            field_6017 = 0;
        }
    }

    protected void onLanding(float fallDistance) {
    }

    public boolean method_5805() {
        return !removed;
    }

    public void remove(String reason) {
        if (!removed) {
            removed = true;
            Host.log(describe() + " " + reason);
            if (world instanceof class_3218 serverWorld) {
                serverWorld.removeEntity(this);
            }
        }
    }

    public void method_5768(class_3218 world) {
        remove("killed");
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_23327(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
        Host.log(describe() + " teleported to " + method_19538());
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_5720() {
        return method_5828(1.0F);
    }

    /**
     * tickDelta is ignored, so yaw and pitch are not interpolated as they are in the game.
     */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + method_18381(method_18376()), z);
    }

    public class_4050 method_18376() {
        return class_4050.STANDING;
    }

    /**
     * Eye height is always 0, so method_5836 gives the feet position, while the game takes eye
     * height from the entity's dimensions.
     */
    public float method_18381(class_4050 pose) {
        return 0.0F;
    }

    public class_2350 method_5735() {
        return class_2350.fromYaw(yaw);
    }

    public String method_5845() {
        return uuid.toString();
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.toString());
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public double method_5649(double x, double y, double z) {
        return method_19538().squaredDistanceTo(x, y, z);
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_60491(class_243 added) {
        velocity = velocity.method_1019(added);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) (seconds * 20));
        Host.log(describe() + " set on fire for " + fireTicks + "t");
    }

    /**
     * Reads the flag set by the host's unload command, while the game checks whether the chunks
     * around the entity are loaded.
     */
    public boolean method_33724() {
        return regionUnloaded;
    }
}
