// Stand-in for Minecraft's NbtElement (class_2520): only what the mod and the host call.
package net.minecraft;

public interface class_2520 {
    byte getType();
}
