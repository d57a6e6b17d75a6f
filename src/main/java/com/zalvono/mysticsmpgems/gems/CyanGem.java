/*
 * Gem with a passive, a primary area ability and a secondary self ability, all run for a server
 * player. The passive applies a short effect and raises an attribute's base value, and
 * stopAbilityPassive only lowers that base again. The primary gives an effect, with duration and
 * level from gamerules, to living entities around the player, and the secondary gives another
 * gamerule-driven effect to the player. Each active ability plays a sound and particles, stores a
 * cooldown under its own key and then calls the inherited damage on the gem item.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;
import com.zalvono.mysticsmpgems.util.PlayerTargetingUtil;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class CyanGem extends GemItem {
    public CyanGem() {
        super("cyan_gem", "cyan_ability", true, class_1259.class_1260.field_5780, "minecraft:adventure/fall_from_world_height");
    }

    @Override
    public void executeAbilityPassive(class_3222 player, MinecraftServer server) {
        // The duration is only 10 with both flags false, so the effect lasts only while this is
        // called again and again, and fades soon after the calls stop.
        player.method_6092(new class_1293(class_1294.field_5900, 10, 0, false, false));
        player.method_5996(class_5134.field_49079).method_6192(10000.0D);
    }

    @Override
    public void stopAbilityPassive(class_3222 player, MinecraftServer server) {
        // Sets the base to a fixed 3.0, not to a saved earlier value; the effect from the passive
        // is not removed here and simply runs out.
        player.method_5996(class_5134.field_49079).method_6192(3.0D);
    }

    @Override
    public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {
        if (server != null) {
            class_3218 serverWorld = server.method_3847(player.method_37908().method_27983());
            serverWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_47198, class_3419.field_15248, 1.0F, 0.0F, -1L);
            serverWorld.method_65096(
                    class_2398.field_46763,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    100,  // count
                    1.0, 0.5, 1.0,  // deltas
                    0.1  // speed
            );

            // The radius gamerule goes straight to PlayerTargetingUtil, centred on the player's
            // own position.
            List<class_1309> livingEntities = PlayerTargetingUtil.getLivingEntitiesInRadius(player, serverWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_CYAN_ABILITY_RADIUS), player.method_19538());
            for (class_1309 entity : livingEntities) {
                // A distance of exactly 0 skips the player, and also any entity standing at the
                // very same position.
                if (player.method_19538().method_1022(entity.method_19538()) != 0) {
                    // Duration is the gamerule times 20 and the amplifier comes straight from the
                    // strength gamerule: duration 5 and strength 1 give 100 and amplifier 1, with
                    // particles shown.
                    entity.method_6092(new class_1293(class_1294.field_5902,
                            (serverWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_CYAN_ABILITY_DURATION) * 20),
                            serverWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_CYAN_ABILITY_STRENGTH),
                            false, true));
                }
            }
            // The cooldown is the gamerule times 60 under ABILITY_KEY, set once after all targets
            // are handled.
            GemData.setAbilityCooldown((IEntityDataSaver) player, serverWorld.method_64395()
                    .method_8356(MysticGameruleRegistry.MYSTIC_CYAN_ABILITY_COOLDOWN) * 60, ABILITY_KEY);
            damage(this.asItem(), player, serverWorld);
        }
    }

    @Override
    public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {
        // As with the primary, a null server skips everything, including the cooldown and damage.
        if (server != null) {
            class_3218 serverWorld = server.method_3847(player.method_37908().method_27983());
            serverWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_47194, class_3419.field_15248, 1.0F, 0.0F, -1L);
            serverWorld.method_65096(
                    class_2398.field_11204,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    100,  // count
                    1.0, 0.5, 1.0,  // deltas
                    0.1  // speed
            );

            // Same conversion for the self effect: a jump duration of 4 gives 80, with the
            // strength gamerule used as the amplifier.
            player.method_6092(new class_1293(class_1294.field_5913,
                    serverWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_CYAN_SECONDARY_ABILITY_JUMP_DURATION) * 20,
                    serverWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_CYAN_SECONDARY_ABILITY_JUMP_STRENGTH),
                    false, true));

            // Stored under ABILITY_SECONDARY_KEY, so this cooldown is kept apart from the primary
            // one.
            GemData.setAbilityCooldown((IEntityDataSaver) player, serverWorld.method_64395()
                    .method_8356(MysticGameruleRegistry.MYSTIC_CYAN_SECONDARY_ABILITY_COOLDOWN) * 60, ABILITY_SECONDARY_KEY);
            damage(this.asItem(), player, serverWorld);
        }
    }
}
