package com.zalvono.mysticsmpgems.util;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PlayerTargetingUtil {
    public static class_3222 getClosestPlayer(class_3222 player, MinecraftServer server, int maxDistance) {
        List<class_3222> playerEntityList = server.method_3760().method_14571();
        class_243 playerPos = player.method_19538();
        double closestDistance = maxDistance;
        class_3222 closestPlayer = null;

        for (class_3222 playerEntity : playerEntityList) {
            // Only players in the caster's world count. The position check compares references,
            // not coordinates; the distance != 0 check is what skips the player itself and anyone
            // standing on the exact same spot.
            if (playerEntity.method_37908() == player.method_37908() && playerEntity.method_19538() != playerPos && playerEntity.method_19538().method_1022(playerPos) <= closestDistance && playerEntity.method_19538().method_1022(playerPos) != 0) {
                closestPlayer = playerEntity;
                // Narrowing the limit to each hit makes the result the nearest player within
                // maxDistance, or null.
                closestDistance = playerEntity.method_19538().method_1022(playerPos);
            }
        }

        return closestPlayer;
    }

    /**
     * Cube of side 2*maxRadius around the given position, not a sphere; the passed entity itself
     * is included when it lies inside.
     */
    public static List<class_1309> getLivingEntitiesInRadius(class_1309 entity, int maxRadius, class_243 center) {
        // Define the bounding box for the search
        class_238 box = new class_238(
                center.method_10216() - maxRadius, center.method_10214() - maxRadius, center.method_10215() - maxRadius,
                center.method_10216() + maxRadius, center.method_10214() + maxRadius, center.method_10215() + maxRadius
        );

        // Fetch entities within the bounding box
        return entity.method_37908().method_8390(
                class_1309.class,
                box,
                new Predicate<class_1297>() {
                    @Override
                    public boolean test(class_1297 entity) {
                        return true;
                    }
                }
        );
    }
}
