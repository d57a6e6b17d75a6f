/*
 * Implements a gem whose primary ability moves the caster to the closest player that
 * PlayerTargetingUtil finds within a gamerule-set range, with three variants chosen by where the
 * gem is held. executeAbilityPrimary checks the main hand, then the off hand, for this gem or the
 * registered rainbow_gem item: main hand runs castGreenAbilityMain, off hand castGreenAbilityOff,
 * and anything else castGreenAbilityNormal. Each variant that acts applies class_1294.field_5904
 * with 60 and 2, sets the cooldown under ABILITY_KEY to the cooldown gamerule times 60, and calls
 * damage on this item. The passive re-applies class_1294.field_5917, and the secondary and stop
 * hooks do nothing.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;
import com.zalvono.mysticsmpgems.util.PlayerTargetingUtil;

import java.util.Objects;

import net.minecraft.class_1259;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

public class GreenGem extends GemItem {

    public GreenGem() {
        super("green_gem","green_ability",
                false, class_1259.class_1260.field_5785,
                "minecraft:end/kill_dragon");
    }

    @Override
    public void executeAbilityPassive(class_3222 player, MinecraftServer server) {
        // The short length of 10 means the effect lasts only while this keeps being called, so
        // stopAbilityPassive has nothing to take off.
        player.method_6092(new class_1293(class_1294.field_5917, 10, 1, false, false));
    }

    @Override
    public void stopAbilityPassive(class_3222 player, MinecraftServer server) {
        //NOOP
    }

    @Override
    public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {

        // The main hand is checked first, so if both hands hold a matching gem only the main-hand
        // variant runs; rainbow_gem counts the same as this gem in either hand.
        if (Objects.equals(player.method_6047().method_7909(), this.asItem()) ||
                Objects.equals(player.method_6047().method_7909(),
                        GemItemGroup.gemItems.get(class_2960.method_60655("mysticsmpgems", "rainbow_gem").toString()).asItem())) {
            castGreenAbilityMain(player, server);
        } else
        if ( (Objects.equals(player.method_6079().method_7909(), this.asItem())
                || Objects.equals(player.method_6079().method_7909(),
                GemItemGroup.gemItems.get(class_2960.method_60655("mysticsmpgems", "rainbow_gem").toString()).asItem()))) {
            // Reached only when the main hand holds neither gem, so the off-hand variant never
            // competes with the main-hand one.
            castGreenAbilityOff(player, server);
        } else {
            // Reached when neither hand holds this gem or rainbow_gem.
            castGreenAbilityNormal(player,server);
        }
    }

    @Override
    public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {
        //NOOP
    }

    /**
     * Leaves the target where it is and puts the caster just behind it. With a null server nothing
     * happens; with no target in range only the no_player_found message is sent, and no cooldown
     * or item damage is applied.
     */
    public void castGreenAbilityMain(class_3222 player, MinecraftServer server) {
        if (server != null) {
            // Gamerules for range and cooldown are read from the server's world for the caster's
            // dimension key.
            class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());


            class_3222 closestPlayer = PlayerTargetingUtil.getClosestPlayer(player, server,
                    playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_GREEN_ABILITY_RANGE));

            if (closestPlayer != null) {
                double OldPlayerX = player.method_23317();
                double OldPlayerY = player.method_23318();
                double OldPlayerZ = player.method_23321();

                class_3218 ClosestPlayerWorld = closestPlayer.method_51469();
                class_2350 facing = closestPlayer.method_5735();
                // Steps 1.5 blocks back against the target's facing on X and Z; e.g. a facing
                // whose offsets are X 0 and Z 1, with the target at Z 100, gives Z 98.5 and leaves
                // X unchanged. Y, yaw and pitch are copied, so the caster looks the same way as
                // the target.
                double ClosestPlayerX = closestPlayer.method_23317() - (facing.method_10148() * 1.5);
                double ClosestPlayerY = closestPlayer.method_23318();
                double ClosestPlayerZ = closestPlayer.method_23321() - (facing.method_10165() * 1.5);
                float ClosestPlayerYaw = closestPlayer.method_36454();
                float ClosestPlayerPitch = closestPlayer.method_36455();

                // Departure sound and particles use the saved old coordinates in the caster's
                // world, so they stay at the spot left behind.
                playerWorld.method_47967(null, OldPlayerX, OldPlayerY, OldPlayerZ, class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F, -1);
                playerWorld.method_65096(class_2398.field_11214, OldPlayerX, OldPlayerY, OldPlayerZ, 5000, 1.0, 0.5, 1.0, 2.0);

                // The server's world for the target's dimension, so the arrival effects play where
                // the target is.
                class_3218 closestPlayerWorld = server.method_3847(closestPlayer.method_37908().method_27983());
                closestPlayerWorld.method_47967(null, ClosestPlayerX, ClosestPlayerY, ClosestPlayerZ, class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F, -1);
                closestPlayerWorld.method_65096(class_2398.field_11214, ClosestPlayerX, ClosestPlayerY, ClosestPlayerZ, 5000, 1.0, 0.5, 1.0, 2.0);

                // The destination world comes from closestPlayer, not the caster, and the
                // class_5454 carries zero velocity and the target's yaw and pitch; its class_9823
                // callback is empty, so nothing extra runs on transition.
                player.method_61275(
                        new class_5454(ClosestPlayerWorld,new class_243(ClosestPlayerX, ClosestPlayerY, ClosestPlayerZ),
                                new class_243(0, 0, 0), ClosestPlayerYaw, ClosestPlayerPitch, new class_5454.class_9823()
                        {
                            public void onTransition(class_1297 entity) {
                            }
                         }
                    ));

                player.method_6092(new class_1293(class_1294.field_5904, 60, 2, false, false));

                // The cooldown is the gamerule value times 60; e.g. a gamerule of 5 stores 300.
                GemData.setAbilityCooldown((IEntityDataSaver) player, playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_GREEN_ABILITY_COOLDOWN) * 60, ABILITY_KEY);
                damage(this.asItem(), player, playerWorld);

            } else {
                player.method_64398(class_2561.method_43471("text.mysticsmpgems.no_player_found"));
            }
        }
    }

    /**
     * Needs no other player: it builds a new class_1799 of class_1802.field_8233 and calls its
     * method_7910 with the caster, so no stack from the inventory is used up. With a non-null
     * server it always sets the cooldown and damages the item.
     */
    public void castGreenAbilityOff(class_3222 player, MinecraftServer server) {
        if (server != null) {

            class_3218 serverWorld = player.method_51469();

            class_1799 chorusFruit = new class_1799(class_1802.field_8233);
            chorusFruit.method_7910(serverWorld, player);

            player.method_6092(new class_1293(class_1294.field_5904, 60, 2, false, false));

            GemData.setAbilityCooldown((IEntityDataSaver) player, serverWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_GREEN_ABILITY_COOLDOWN) * 60, ABILITY_KEY);
            damage(this.asItem(), player, serverWorld);

        }
    }

    /**
     * Swaps the caster and the target: the caster goes to the target's exact position and
     * rotation, the target to the caster's saved ones. The null-server and no-target cases behave
     * as in castGreenAbilityMain.
     */
    public void castGreenAbilityNormal(class_3222 player, MinecraftServer server) {
        if (server != null) {
            class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());


            class_3222 closestPlayer = PlayerTargetingUtil.getClosestPlayer(player, server,
                    playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_GREEN_ABILITY_RANGE));

            if (closestPlayer != null) {
                // The caster's world, position and rotation are all saved before either move,
                // because the target's move needs them and they would be overwritten once the
                // caster has moved.
                class_3218 OldPlayerWorld = player.method_51469();

                double OldPlayerX = player.method_23317();
                double OldPlayerY = player.method_23318();
                double OldPlayerZ = player.method_23321();
                float OldPlayerYaw = player.method_36454();
                float OldPlayerPitch = player.method_36455();

                class_3218 ClosestPlayerWorld = closestPlayer.method_51469();

                double ClosestPlayerX = closestPlayer.method_23317();
                double ClosestPlayerY = closestPlayer.method_23318();
                double ClosestPlayerZ = closestPlayer.method_23321();
                float ClosestPlayerYaw = closestPlayer.method_36454();
                float ClosestPlayerPitch = closestPlayer.method_36455();

                playerWorld.method_47967(null, OldPlayerX, OldPlayerY, OldPlayerZ, class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F, -1);
                playerWorld.method_65096(class_2398.field_11214, OldPlayerX, OldPlayerY, OldPlayerZ, 5000, 1.0, 0.5, 1.0, 2.0);

                class_3218 closestPlayerWorld = server.method_3847(closestPlayer.method_37908().method_27983());

                closestPlayerWorld.method_47967(null, ClosestPlayerX, ClosestPlayerY, ClosestPlayerZ, class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F, -1);
                closestPlayerWorld.method_65096(class_2398.field_11214, ClosestPlayerX, ClosestPlayerY, ClosestPlayerZ, 5000, 1.0, 0.5, 1.0, 2.0);

                player.method_61275(new class_5454(ClosestPlayerWorld, new class_243(ClosestPlayerX, ClosestPlayerY, ClosestPlayerZ),
                        new class_243(0,0,0), ClosestPlayerYaw, ClosestPlayerPitch, new class_5454.class_9823()
                {
                        public void onTransition(class_1297 entity) {
                        }
                    }
                     ));
                // The target goes to the caster's saved world, so it lands where the caster stood
                // even if that world differs from its own.
                closestPlayer.method_61275(new class_5454(OldPlayerWorld, new class_243(OldPlayerX, OldPlayerY, OldPlayerZ),
                        new class_243(0,0,0), OldPlayerYaw, OldPlayerPitch, new class_5454.class_9823()
                {
                        public void onTransition(class_1297 entity) {
                        }
                    }
                     ));

                 // Only the caster gets the effect, the cooldown and the item damage; the swapped
                 // target gets none of them.
                 player.method_6092(new class_1293(class_1294.field_5904, 60, 2, false, false));

                GemData.setAbilityCooldown((IEntityDataSaver) player, playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_GREEN_ABILITY_COOLDOWN) * 60, ABILITY_KEY);
                damage(this.asItem(), player, playerWorld);
            } else {
                player.method_64398(class_2561.method_43471("text.mysticsmpgems.no_player_found"));
            }
        }
    }
}
