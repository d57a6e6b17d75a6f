// Stand-in for Minecraft's StatusEffectInstance (class_1293): only what the mod and the host call.
package net.minecraft;

public class class_1293 {
    public final class_6880<class_1291> effect;
    int duration;
    public final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    /**
     * Ambient and visible are dropped here, while the game's instance keeps both.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return effect.value() + " " + amplifier + " " + duration + "t";
    }
}
