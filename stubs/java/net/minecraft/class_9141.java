// Stand-in for Minecraft's PacketDecoder (class_9141): only what the mod and the host call.
package net.minecraft;

public interface class_9141<B, V> {
    V decode(B buf);
}
