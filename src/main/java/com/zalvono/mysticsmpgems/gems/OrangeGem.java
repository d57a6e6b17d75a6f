/*
 * Gives the holder a passive effect and a two-stage primary ability scheduled through
 * ServerTickHandler. executeOrangeAbilityJump runs with no added delay, and
 * executeOrangeAbilityFall runs after a gamerule-based delay; the cooldown and item damage,
 * however, are applied at cast time. The jump stage sets the base value of class_5134.field_49078
 * to -1, the fall stage sets it to 1 and adds AuraManager.FALLING, and the static groundPound sets
 * it to 0.08. groundPound also damages and knocks back living entities within a gamerule radius,
 * scaled by the fall distance it is given.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.handlers.ServerTickHandler;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.managers.AuraManager;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;
import com.zalvono.mysticsmpgems.util.PlayerTargetingUtil;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1259;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class OrangeGem extends GemItem {

    /**
     * Base offset added to both scheduled stages; at 0 the jump stage is scheduled with no delay.
     */
    private static final int startDelayTicks = 0;

    public OrangeGem() {
        super("orange_gem","orange_ability",
                false, class_1259.class_1260.field_5782,
                "minecraft:nether/create_beacon");
    }
    @Override
    public void executeAbilityPassive(class_3222 player, MinecraftServer server) {
            // Re-applied on each call with a length of 10 and amplifier 0, so it lasts only while
            // the passive keeps running.
            player.method_6092(new class_1293(class_1294.field_5907, 10, 0, false, false));
    }

    @Override
    public void stopAbilityPassive(class_3222 player, MinecraftServer server) {
        //NOOP
    }

    @Override
    public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {
        class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());

        ServerTickHandler.scheduleTask(startDelayTicks, () -> executeOrangeAbilityJump(player));
        // The fall delay is startDelayTicks plus three times MYSTIC_ORANGE_ABILITY_DELAY; e.g. a
        // gamerule of 10 schedules the fall 30 after the jump. Both tasks keep this player
        // reference and run whatever happens in between.
        ServerTickHandler.scheduleTask(startDelayTicks + (playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_DELAY) * 3), () -> executeOrangeAbilityFall(player));

        // Cooldown and durability are charged now, before either scheduled stage has run.
        GemData.setAbilityCooldown((IEntityDataSaver) player, playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_COOLDOWN) * 60, ABILITY_KEY);
        damage(this.asItem(), player, playerWorld);
    }

    @Override
    public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {
        //NOOP
    }

    /**
     * First stage: removes three effects, plays a sound and particles at the player, then changes
     * the attribute base value.
     */
    public void executeOrangeAbilityJump(class_3222 player) {
        player.method_6016(class_1294.field_5902);
        player.method_6016(class_1294.field_5906);
        player.method_6016(class_1294.field_5909);

        MinecraftServer server = player.method_5682();
        if (server != null) {
            class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());


            playerWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14869, class_3419.field_15248, 1.0F, 0.0F, -1);
            playerWorld.method_65096(class_2398.field_11204, player.method_23317(), player.method_23318(), player.method_23321(), 100,
                    1.0, 0.5, 1.0, 0.1);


            // The -1 stays in place until executeOrangeAbilityFall replaces it with 1, and
            // groundPound later resets it to 0.08.
            player.method_5996(class_5134.field_49078).method_6192(-1);
        }
    }

    public void executeOrangeAbilityFall(class_3222 player) {
        player.method_6016(class_1294.field_5902);


        player.method_5996(class_5134.field_49078).method_6192(1);
        // Both effects last 3000, and class_1294.field_5907 uses amplifier 255; groundPound does
        // not remove either of them.
        player.method_6092(new class_1293(class_1294.field_5907, 3000, 255, false, false));
        player.method_6092(new class_1293(class_7923.field_41174.method_47983(AuraManager.FALLING), 3000, 0, false, true));
    }

    /**
     * Static and takes a class_1657, so it needs no gem instance. With a null server it does
     * nothing.
     */
    public static void groundPound(class_1657 player, int fallDistance) {
        MinecraftServer server = player.method_5682();

        if (server != null) {
            class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());

            int radius = playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_RADIUS);
            List<class_1309> entityList = PlayerTargetingUtil.getLivingEntitiesInRadius(player, radius, player.method_19538());

            // Resets the attribute that the jump and fall stages changed.
            player.method_5996(class_5134.field_49078).method_6192(0.08);

            playerWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_21076, class_3419.field_15248, 1.0F, 0.0F, -1);

            playerWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15016, class_3419.field_15248, 1.0F, 0.0F, -1);

            playerWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_49924, class_3419.field_15248, 1.0F, 0.0F, -1);

            // The entity's block position is floored, so at negative coordinates it still reads the
            // block under the player.
            class_2338 pos = player.method_24515();
            // The block one below the player's block position supplies the class_2388 particle,
            // which is spread by radius on X and Z.
            class_2680 blockState = playerWorld.method_8320(new class_2338(pos.method_10263(), pos.method_10264() - 1, pos.method_10260()));
            playerWorld.method_65096(new class_2388(class_2398.field_11217, blockState),
                    player.method_23317(), player.method_23318(), player.method_23321(), 1000, radius, 0.5, radius, 1.0);


            // Both gamerule products are int arithmetic before the division. With knockback base
            // 10, fall distance 20 and multiplier 50, the result is 30 * 50 / 1000.0 = 1.5. With
            // damage base 4, fall distance 6 and multiplier 50, the result is 10 * 50 / 100f =
            // 5.0.
            double knockback = (playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_KNOCKBACK_BASE) + fallDistance)
                    * playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_KNOCKBACK_MULTIPLIER) / 1000.0;
            float damage = (playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_DAMAGE_BASE) + fallDistance)
                    * playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_DAMAGE_MULTIPLIER) / 100f;

            for (class_1309 entity : entityList) {
                // Skips any entity at exactly the player's position, which covers the player
                // itself if the list includes it.
                if (player.method_19538().method_1022(entity.method_19538()) != 0) {

                    // The damage source comes from method_48802 with the player, so the hit is
                    // tied to the player.
                    entity.method_64397(playerWorld,
                            player.method_37908().method_48963().method_48802(player), damage);

                    if (entity instanceof class_1657) {
                        // For a player entity with method_6039 true, holding class_1802.field_8255
                        // in the main hand (or else the off hand), that one stack gets 100 on
                        // method_62835 and is passed to method_7284; the main hand is preferred,
                        // so only one hand is affected.
                        if (entity.method_6039()) {
                            if (Objects.equals(entity.method_6047().method_7909(), class_1802.field_8255)) {
                                ((class_1657) entity).method_7357().method_62835(entity.method_6047(), 100);
                                ((class_1657) entity).method_7284(entity.method_6047());
                            } else if (Objects.equals(entity.method_6079().method_7909(), class_1802.field_8255)) {
                                ((class_1657) entity).method_7357().method_62835(entity.method_6079(), 100);
                                ((class_1657) entity).method_7284(entity.method_6079());
                            }
                        }

                        // Player entities get knockback times the player-multiplier gamerule,
                        // while other entities get the plain value; in both cases the direction is
                        // player minus entity on X and Z.
                        entity.method_6005(knockback * playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_ORANGE_ABILITY_KNOCKBACK_PLAYER_MULTIPLIER),
                                player.method_23317() - entity.method_23317(),
                                player.method_23321() - entity.method_23321());
                    } else {
                        entity.method_6005( knockback,
                                player.method_23317() - entity.method_23317(),
                                player.method_23321() - entity.method_23321());
                    }
                }
            }
        }
    }
}
