// Stand-in for Minecraft's Registries (class_7923): only what the mod and the host call.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>("status effect");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("entity type");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("item");
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item group");
    public static final class_2378<class_3414> field_41172 = new class_2378<>("sound event");
}
