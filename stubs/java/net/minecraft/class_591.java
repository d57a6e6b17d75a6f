// Stand-in for Minecraft's PlayerEntityModel (class_591): only what the mod and the host call.
package net.minecraft;

public class class_591 {
}
