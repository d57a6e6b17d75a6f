// Stand-in for Minecraft's Direction (class_2350): only what the mod and the host call.
package net.minecraft;

public enum class_2350 {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    private final int offsetX;
    private final int offsetZ;

    class_2350(int offsetX, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    /** The horizontal direction of a yaw: 0 faces south, 90 west, 180 north, 270 east. */
    static class_2350 fromYaw(float yaw) {
        return values()[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)];
    }

    public int method_10148() {
        return offsetX;
    }

    public int method_10165() {
        return offsetZ;
    }
}
