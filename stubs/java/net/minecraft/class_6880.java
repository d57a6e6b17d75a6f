// Stand-in for Minecraft's RegistryEntry (class_6880): only what the mod and the host call.
package net.minecraft;

public record class_6880<T>(T value) {
}
