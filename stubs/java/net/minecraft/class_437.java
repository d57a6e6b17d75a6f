// Stand-in for Minecraft's Screen (class_437): only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Init stores size, clears children and calls the subclass hook; rendering blurs the background,
 * then draws children in added order.
 */
public abstract class class_437 {
    public final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    public final class_327 field_22793 = new class_327();
    public final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
    }

    public boolean method_25422() {
        return true;
    }
}
