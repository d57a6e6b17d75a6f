// Stand-in for Minecraft's CommandRegistryAccess (class_7157): only what the mod and the host call.
package net.minecraft;

public class class_7157 {
}
