/*
 * Turns a player's fall into a ground pound. While the player is airborne, each update records the
 * truncated field_6017 for that entity. Once method_24828 reports true, it removes this effect and
 * schedules removal of field_5907 after a delay of 30. It then calls OrangeGem.groundPound with
 * the last recorded distance, zeroes field_6017 and drops the entry.
 */
package com.zalvono.mysticsmpgems.auras;

import com.zalvono.mysticsmpgems.gems.OrangeGem;
import com.zalvono.mysticsmpgems.handlers.ServerTickHandler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class FallingAura extends class_1291 {

    /**
     * Kept per entity, since the effect instance is a single object shared by every entity holding
     * this effect.
     */
    public final Map<class_1309, Integer> fallDistance = new WeakHashMap<>();

    public FallingAura() {
        super(class_4081.field_18271, 0x964B00);
    }


    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always apply
        return true;
    }

    @Override
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {

        if (entity instanceof class_1657) {
            // If the effect is applied while already grounded, no distance was recorded, so
            // groundPound gets 0 and the effect removes itself on that same update.
            if(entity.method_24828()) {
                class_1657 player = (class_1657) entity;

                // Removing this effect's registry entry means the landing branch runs once per
                // application.
                player.method_6016(class_7923.field_41174.method_47983(this));

                ServerTickHandler.scheduleTask(30, () -> {
                    player.method_6016(class_1294.field_5907);
                });

                OrangeGem.groundPound(player, fallDistance.getOrDefault(entity, 0));

                entity.field_6017 = 0;
                fallDistance.remove(entity);
            } else {
                // The cast truncates, so a distance of 7.8 is stored as 7.
                fallDistance.put(entity, (int)entity.field_6017);
            }
        }

        return super.method_5572(world, entity, amplifier);
    }

}
