// Stand-in for Minecraft's DataFixTypes (class_4284): only what the mod and the host call.
package net.minecraft;

public enum class_4284 {
    field_19212
}
