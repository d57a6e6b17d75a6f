// Stand-in for Minecraft's SimpleParticleType (class_2400): only what the mod and the host call.
package net.minecraft;

public record class_2400(String name) implements class_2394 {
    @Override
    public String describe() {
        return name;
    }
}
