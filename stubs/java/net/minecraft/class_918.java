// Stand-in for Minecraft's ItemRenderer (class_918): only what the mod and the host call. Prints each item it draws with its offset.
package net.minecraft;

import org.joml.Vector3f;

public class class_918 {
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        Vector3f offset = matrices.translation();
        Host.log(String.format("draw %s offset %.3f %.3f %.3f", stack, offset.x, offset.y, offset.z));
    }
}
