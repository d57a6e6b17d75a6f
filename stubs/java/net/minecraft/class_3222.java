// Stand-in for Minecraft's ServerPlayerEntity (class_3222): only what the mod and the host call.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Logs chat, and teleports by setting world, position, velocity and rotation, then running the
 * target's callback.
 */
public class class_3222 extends class_1657 {
    public final class_2985 advancements = new class_2985(this);
    public int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public void method_64398(class_2561 message) {
        Host.log("[chat to " + name + "] " + message.getString());
    }

    public class_3222 method_61275(class_5454 target) {
        world = target.world();
        method_5814(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350);
        velocity = target.velocity();
        setRotation(target.yaw(), target.pitch());
        Host.log(name + " teleported to " + method_19538() + String.format(" facing %.1f %.1f", yaw, pitch));
        target.postTransition().onTransition(this);
        return this;
    }
}
