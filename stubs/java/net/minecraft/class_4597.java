// Stand-in for Minecraft's VertexConsumerProvider (class_4597): only what the mod and the host call.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
        public void method_22993() {
        }
    }
}
