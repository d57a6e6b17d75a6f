// Stand-in for Minecraft's SoundEvents (class_3417): only what the mod and the host call. Which sound each constant is
// is not in the mapping files, so each is named by its own field.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14600 = of("field_14600");
    public static final class_3414 field_14703 = of("field_14703");
    public static final class_3414 field_14792 = of("field_14792");
    public static final class_3414 field_14865 = of("field_14865");
    public static final class_3414 field_14869 = of("field_14869");
    public static final class_3414 field_14879 = of("field_14879");
    public static final class_3414 field_14970 = of("field_14970");
    public static final class_3414 field_14981 = of("field_14981");
    public static final class_3414 field_14993 = of("field_14993");
    public static final class_3414 field_15016 = of("field_15016");
    public static final class_3414 field_15200 = of("field_15200");
    public static final class_3414 field_21076 = of("field_21076");
    public static final class_3414 field_33438 = of("field_33438");
    public static final class_3414 field_47194 = of("field_47194");
    public static final class_3414 field_47198 = of("field_47198");
    public static final class_3414 field_49924 = of("field_49924");
    public static final class_6880<class_3414> field_14717 = new class_6880<>(of("field_14717"));
    public static final class_6880<class_3414> field_15191 = new class_6880<>(of("field_15191"));

    private static class_3414 of(String name) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", name));
    }
}
