// Stand-in for Minecraft's BlockStateParticleEffect (class_2388): only what the mod and the host call.
package net.minecraft;

public record class_2388(class_2400 type, class_2680 state) implements class_2394 {
    @Override
    public String describe() {
        return type.name() + "[" + state + "]";
    }
}
