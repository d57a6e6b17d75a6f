// Stand-in for Minecraft's DrawContext (class_332): only what the mod and the host call. Prints what it draws.
package net.minecraft;

public class class_332 {
    private boolean blurred;

    void blur() {
        if (blurred) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        blurred = true;
        Host.log("screen background blurred");
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        Host.log(String.format("screen text '%s' centred at %d,%d colour #%06x", text.getString(), centerX, y, color));
    }
}
