// Stand-in for Minecraft's RegistryKeys (class_7924): only what the mod and the host call.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(class_2960.parse("root"), class_2960.parse("item"));
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = new class_5321<>(class_2960.parse("root"), class_2960.parse("entity_type"));
}
