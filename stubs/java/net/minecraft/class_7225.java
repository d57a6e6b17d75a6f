// Stand-in for Minecraft's RegistryWrapper (class_7225): only what the mod and the host call.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
