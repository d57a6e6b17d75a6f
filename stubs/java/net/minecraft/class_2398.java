// Stand-in for Minecraft's ParticleTypes (class_2398): only what the mod and the host call. Which particle each constant is
// is not in the mapping files, so each is named by its own field.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11202 = new class_2400("field_11202");
    public static final class_2400 field_11204 = new class_2400("field_11204");
    public static final class_2400 field_11214 = new class_2400("field_11214");
    public static final class_2400 field_11217 = new class_2400("field_11217");
    public static final class_2400 field_11233 = new class_2400("field_11233");
    public static final class_2400 field_11240 = new class_2400("field_11240");
    public static final class_2400 field_11248 = new class_2400("field_11248");
    public static final class_2400 field_11251 = new class_2400("field_11251");
    public static final class_2400 field_46763 = new class_2400("field_46763");
}
