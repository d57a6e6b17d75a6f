// Stand-in for Minecraft's EquipmentSlot (class_1304): only what the mod and the host call.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171, field_6169
}
