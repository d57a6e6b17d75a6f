// Stand-in for Minecraft's FeatureRenderer (class_3887): only what the mod and the host call.
package net.minecraft;

public abstract class class_3887<S extends class_10017, M> {
    protected final class_3883<S, M> context;

    public class_3887(class_3883<S, M> context) {
        this.context = context;
    }

    public abstract void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, S state, float limbAngle, float limbDistance);
}
