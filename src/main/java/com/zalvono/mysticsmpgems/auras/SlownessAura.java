/*
 * Applies a field_5909 effect to every other living entity around the holder, on each update and
 * for any kind of holder. Each update reads the radius gamerule, spawns a flat particle spread of
 * that size, and gets nearby entities from PlayerTargetingUtil. For player targets, it also sets
 * the field_23728 attribute's base value to 0.
 */
package com.zalvono.mysticsmpgems.auras;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.util.PlayerTargetingUtil;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class SlownessAura extends class_1291 {

    public SlownessAura() {
        super(class_4081.field_18271, 0x111111);
    }


    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always apply
        return true;
    }

    @Override
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {


        // Read on every update, so a gamerule change takes effect on the next one; e.g. a radius
        // of 5 spreads particles 5 in x and z.
        int maxRadius = world.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_PINK_SECONDARY_ABILITY_RADIUS);

        world.method_65096(
                class_2398.field_11233,
                entity.method_23317(),
                entity.method_23318(),
                entity.method_23321(),
                100,  // particle count
                maxRadius, // spread x
                0, // spread y
                maxRadius, // spread z
                0.1  // speed
        );

        List<class_1309> entityList = PlayerTargetingUtil.getLivingEntitiesInRadius(entity, maxRadius, entity.method_19538());

        for (class_1309 target : entityList) {
            // A distance of exactly zero skips the holder itself if the query returns it, and also
            // skips any other entity standing at the identical point.
            if(target.method_19538().method_1022(entity.method_19538()) != 0) {
                // Lasts only 10 and carries the holder's amplifier; since this runs every update,
                // it is renewed while a target stays in range and runs out soon after the target
                // leaves.
                target.method_6092(new class_1293(class_1294.field_5909, 10, amplifier, false, true));
                if (target instanceof class_1657 player) {
                    player.method_5996(class_5134.field_23728).method_6192(0);
                }
            }
        }


        return super.method_5572(world, entity, amplifier);
    }

}
