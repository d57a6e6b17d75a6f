// Stand-in for Minecraft's ParticleEffect (class_2394): only what the mod and the host call.
package net.minecraft;

public interface class_2394 {
    String describe();
}
