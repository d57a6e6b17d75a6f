// Stand-in for Minecraft's ServerCommandSource (class_2168): only what the mod and the host call.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, int level) {
    public boolean method_9259(int required) {
        return level >= required;
    }

    public MinecraftServer method_9211() {
        return server;
    }
}
