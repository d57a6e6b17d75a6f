// Stand-in for Minecraft's StatusEffects (class_1294): only what the mod and the host call.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5900 = register("conduit_power", class_4081.field_18271);
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272);
    public static final class_6880<class_1291> field_5902 = register("levitation", class_4081.field_18272);
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271);
    public static final class_6880<class_1291> field_5906 = register("slow_falling", class_4081.field_18271);
    public static final class_6880<class_1291> field_5907 = register("resistance", class_4081.field_18271);
    public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5912 = register("glowing", class_4081.field_18271);
    public static final class_6880<class_1291> field_5913 = register("jump_boost", class_4081.field_18271);
    public static final class_6880<class_1291> field_5917 = register("haste", class_4081.field_18271);
    public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271);

    private static class_6880<class_1291> register(String name, class_4081 category) {
        // Every effect here has color 0 and changes no attributes, while in the game each effect
        // has its own color, and some, such as speed and slowness, modify attributes.
        return class_7923.field_41174.method_47983(class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("minecraft", name), new class_1291(category, 0)));
    }
}
