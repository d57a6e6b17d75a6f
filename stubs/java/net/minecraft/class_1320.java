// Stand-in for Minecraft's EntityAttribute (class_1320): only what the mod and the host call.
package net.minecraft;

public record class_1320(String name, double defaultValue) {
}
