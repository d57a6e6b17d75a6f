// Stand-in for Minecraft's PlayerEntityRenderState (class_10055): only what the mod and the host call.
package net.minecraft;

public class class_10055 extends class_10017 {
    public String field_53529;
}
