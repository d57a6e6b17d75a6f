// Stand-in for Minecraft's ServerWorld (class_3218): only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps entities in one list that spawning, removal, UUID lookup and player filtering scan, logs
 * spawns and particles, and fires Fabric's entity load and unload events.
 */
public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();
    private final class_26 persistentStates = new class_26();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key, false);
    }

    public List<class_1297> entities() {
        return entities;
    }

    public class_1928 method_64395() {
        return gameRules;
    }

    public class_26 method_17983() {
        return persistentStates;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        Host.log("spawned " + entity.describe() + " at " + entity.method_19538());
        ServerEntityEvents.ENTITY_LOAD.listeners().forEach(listener -> listener.onLoad(entity, this));
        // Always true, unlike Minecraft, which can refuse a spawn.
        return true;
    }

    /** Takes a removed or unloaded entity out of the world and tells the unload listeners. */
    public void removeEntity(class_1297 entity) {
        if (entities.remove(entity)) {
            ServerEntityEvents.ENTITY_UNLOAD.listeners().forEach(listener -> listener.onUnload(entity, this));
        }
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Host.log(String.format("particle %s x%d at %.2f %.2f %.2f", particle.describe(), count, x, y, z));
        return count;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public List<class_3222> method_18456() {
        return method_18766(player -> true);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && predicate.test(player)) {
                players.add(player);
            }
        }
        return players;
    }
}
