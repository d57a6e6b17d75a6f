// Stand-in for Minecraft's FeatureRendererContext (class_3883): only what the mod and the host call.
package net.minecraft;

public interface class_3883<S extends class_10017, M> {
}
