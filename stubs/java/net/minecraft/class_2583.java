// Stand-in for Minecraft's Style (class_2583): only what the mod and the host call.
package net.minecraft;

public record class_2583(Integer color) {
    public static final class_2583 field_24360 = new class_2583(null);

    public class_2583 method_36139(int color) {
        return new class_2583(color);
    }
}
