// Stand-in for Minecraft's ClientPlayerEntity (class_746): only what the mod and the host call. The local client's view of its player.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, String name) {
        super(world, name);
    }
}
