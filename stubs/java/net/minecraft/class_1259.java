// Stand-in for Minecraft's BossBar (class_1259): only what the mod and the host call.
package net.minecraft;

public abstract class class_1259 {
    protected class_2561 name;
    protected float percent = 1.0F;
    protected final class_1260 color;
    protected final class_1261 style;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public enum class_1260 {
        field_5788, field_5780, field_5784, field_5785, field_5782, field_5783, field_5786
    }

    /**
     * This enum has one constant, while the game's style enum has five.
     */
    public enum class_1261 {
        field_5795
    }
}
