// Stand-in for Minecraft's Element (class_364): only what the mod and the host call., with Drawable's render.
package net.minecraft;

public interface class_364 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
