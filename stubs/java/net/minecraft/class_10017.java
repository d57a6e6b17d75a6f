// Stand-in for Minecraft's EntityRenderState (class_10017): only what the mod and the host call.
package net.minecraft;

public class class_10017 {
    public float field_53328;
}
