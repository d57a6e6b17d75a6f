// Stand-in for Minecraft's EntityAttributes (class_5134): only what the mod and the host call.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23728 = new class_6880<>(new class_1320("jump_strength", 0.42));
    public static final class_6880<class_1320> field_49078 = new class_6880<>(new class_1320("gravity", 0.08));
    public static final class_6880<class_1320> field_49079 = new class_6880<>(new class_1320("safe_fall_distance", 3.0));
}
