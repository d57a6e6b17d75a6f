// Stand-in for Minecraft's EntityAttributeInstance (class_1324): only what the mod and the host call.
package net.minecraft;

public class class_1324 {
    public final class_1320 attribute;
    private double baseValue;

    class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.defaultValue();
    }

    public void method_6192(double value) {
        baseValue = value;
    }

    /**
     * No modifiers in this stub; Minecraft adds them to the base value.
     */
    public double getValue() {
        return baseValue;
    }
}
