/*
 * Starts a gem respawn timer when an entity carrying a registered gem unloads. It checks that the
 * entity is a class_1542 and that method_33724 is false, then looks the item up by the same
 * registry id string that GemItem.registerItem uses as its key in GemItemGroup.gemItems.
 */
package com.zalvono.mysticsmpgems.handlers;

import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.managers.GemRespawnManager;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public class ItemDestructionHandler {
    public static void onEntityUnload(class_1297 entity, class_3218 world) {
        if (entity instanceof class_1542 itemEntity) {
            if (!itemEntity.method_33724()) {
                String itemId = class_7923.field_41178.method_10221(itemEntity.method_6983().method_7909()).toString();
                if (GemItemGroup.gemItems.containsKey(itemId)) {
                    // The delay passed is 300 * 60 = 18000. The stack is built fresh from the
                    // gem's item, not taken from the unloaded entity.
                    GemRespawnManager.startGemRespawnTimer(
                                    new class_1799(GemItemGroup.gemItems.get(itemId).asItem()),
                                    GemItemGroup.gemItems.get(itemId).BOSSBAR_COLOR, 300 * 60);

                }
            }
        }
    }
}
