// Stand-in for Minecraft's ModelTransformationMode (class_811): only what the mod and the host call.
package net.minecraft;

public enum class_811 {
    field_4318
}
