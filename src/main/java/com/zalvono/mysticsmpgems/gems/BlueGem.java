/*
 * Gem whose only active ability launches the player along their look direction; the passive, stop
 * and secondary hooks do nothing. The primary ability plays two sounds and particles, applies a
 * velocity scaled by a gamerule, starts the cooldown under ABILITY_KEY and then calls the
 * inherited damage on the gem item.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import net.minecraft.class_1259;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class BlueGem extends GemItem {
    public BlueGem(){
        super("blue_gem", "blue_ability", false, class_1259.class_1260.field_5780, "");
    }

    @Override
    public void executeAbilityPassive(class_3222 player, MinecraftServer server){

    }

    @Override
    public void stopAbilityPassive(class_3222 player, MinecraftServer server){

    }

    @Override
    public void executeAbilityPrimary(class_3222 player, MinecraftServer server){
        // With a null server nothing runs, so there is no launch, cooldown or damage.
        if (server != null) {
            class_3218 serverWorld = server.method_3847(player.method_37908().method_27983());
            serverWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_33438, class_3419.field_15248, 1.0F, 0.0F, -1L);
            serverWorld.method_8465(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14717, class_3419.field_15248, 1.0F, 1.0F, -1L);
            serverWorld.method_65096(
                    class_2398.field_11248,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    100,  // count
                    1.0, 0.5, 1.0,  // deltas
                    0.1  // speed
            );

            class_243 direction = player.method_5720();
            // Dividing by 10D keeps the fraction: a strength gamerule of 25 scales the look vector
            // by 2.5, and 3 gives 0.3 rather than 0.
            class_243 velocity = direction.method_1021(serverWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_BLUE_ABILITY_STRENGTH) / 10D);
            player.method_60491(velocity);

            player.field_6037 = true;
            // The cooldown is the gamerule times 60, so a value of 5 stores 300, and it is set
            // before damage runs.
            GemData.setAbilityCooldown((IEntityDataSaver) player, serverWorld.method_64395()
                    .method_8356(MysticGameruleRegistry.MYSTIC_BLUE_ABILITY_COOLDOWN) * 60, ABILITY_KEY);
            damage(this.asItem(), player, serverWorld);
        }
    }

    @Override
    public void executeAbilitySecondary(class_3222 player, MinecraftServer server){

    }
}
