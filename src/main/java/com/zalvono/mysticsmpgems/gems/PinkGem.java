/*
 * Gives the holder a passive effect and two abilities that keep separate cooldowns under
 * ABILITY_KEY and ABILITY_SECONDARY_KEY, and both abilities damage the item. The primary plays a
 * sound and adds two effects at amplifier 255 for a gamerule duration. The secondary adds
 * AuraManager.SLOWNESS_AURA with a gamerule duration and strength. The static
 * resetSlownessAuraJumpRestriction walks the server's player list and sets an attribute base value
 * back to 0.42 for each player without class_1294.field_5909.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.managers.AuraManager;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class PinkGem extends GemItem{

    public PinkGem() {
        super("pink_gem","pink_ability",
                true, class_1259.class_1260.field_5788,
                "minecraft:adventure/sniper_duel");
    }

    @Override
    public void executeAbilityPassive(class_3222 player, MinecraftServer server) {
        // Applied only when absent, so a running field_5924 is not restarted on every call.
        if (!player.method_6059(class_1294.field_5924)) {
            player.method_6092(new class_1293(class_1294.field_5924, 51, 0, false, false));
        }
    }

    @Override
    public void stopAbilityPassive(class_3222 player, MinecraftServer server) {
        //NOOP
    }

    @Override
    public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {
        class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());

        playerWorld.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14703, class_3419.field_15248, 1.0F, 0.0F, -1);

        // The duration gamerule is multiplied by 20, e.g. 5 gives 100; both effects share that
        // length.
        player.method_6092(new class_1293(class_1294.field_5912, playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_PINK_ABILITY_DURATION) * 20, 255, false, true));
        player.method_6092(new class_1293(class_1294.field_5907, playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_PINK_ABILITY_DURATION) * 20, 255, false, true));

        GemData.setAbilityCooldown((IEntityDataSaver) player, playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_PINK_ABILITY_COOLDOWN) * 60, ABILITY_KEY);
        damage(this.asItem(), player, playerWorld);
    }

    @Override
    public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {
        class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());

        // Here the strength gamerule is passed as the amplifier, so 0 gives the base level.
        player.method_6092(new class_1293(class_7923.field_41174.method_47983(AuraManager.SLOWNESS_AURA),
                playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_PINK_SECONDARY_ABILITY_DURATION) * 20,
                playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_PINK_SECONDARY_ABILITY_STRENGTH), false, true));


        playerWorld.method_8465(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15191,
                class_3419.field_15248, 1.0F, 0.0F, -1);

        // The secondary cooldown uses its own gamerule times 60 and its own key, so it never
        // blocks the primary.
        GemData.setAbilityCooldown((IEntityDataSaver) player, playerWorld.method_64395().method_8356(MysticGameruleRegistry.MYSTIC_PINK_SECONDARY_ABILITY_COOLDOWN) * 60, ABILITY_SECONDARY_KEY);
        damage(this.asItem(), player, playerWorld);
    }

    public static void resetSlownessAuraJumpRestriction(MinecraftServer server) {
        if (server != null) {
            List<class_3222> playerEntityList = server.method_3760().method_14571();
            for (class_3222 playerEntity : playerEntityList) {
                // Players who still have class_1294.field_5909 keep their current value; each of
                // the others is set to 0.42.
                if (!playerEntity.method_6059(class_1294.field_5909)) {
                    playerEntity.method_5996(class_5134.field_23728).method_6192(0.42);
                }
            }
        }
    }
}
