// Stand-in for Minecraft's TextRenderer (class_327): only what the mod and the host call.
package net.minecraft;

public class class_327 {
}
