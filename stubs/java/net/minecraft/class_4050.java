// Stand-in for Minecraft's EntityPose (class_4050): only what the mod and the host call.
package net.minecraft;

public enum class_4050 {
    STANDING
}
