// Stand-in for Minecraft's ValueFirstEncoder (class_9143): only what the mod and the host call.
package net.minecraft;

public interface class_9143<B, V> {
    void encode(V value, B buf);
}
