/*
 * Entry point that Fabric calls once at start-up. In the order written, it loads the config and
 * registers game rules, auras, sounds, the gem sync packet, the nine gem types, the item group,
 * the ability packets and the item tracker. It then hooks server and world ticks and entity load
 * and unload events. It also adds two commands at permission level 2 that end or start a gem
 * respawn countdown through GemRespawnManager. The water arrow entity type is registered
 * separately, as a static field, when the class loads.
 */
package com.zalvono.mysticsmpgems;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.zalvono.mysticsmpgems.config.MysticServerConfigManager;
import com.zalvono.mysticsmpgems.entities.WaterArrowEntity;
import com.zalvono.mysticsmpgems.entities.goals.AvoidTargetGoal;
import com.zalvono.mysticsmpgems.gems.BlueGem;
import com.zalvono.mysticsmpgems.gems.CyanGem;
import com.zalvono.mysticsmpgems.gems.GreenGem;
import com.zalvono.mysticsmpgems.gems.OrangeGem;
import com.zalvono.mysticsmpgems.gems.PinkGem;
import com.zalvono.mysticsmpgems.gems.PurpleGem;
import com.zalvono.mysticsmpgems.gems.RainbowGem;
import com.zalvono.mysticsmpgems.gems.RedGem;
import com.zalvono.mysticsmpgems.gems.YellowGem;
import com.zalvono.mysticsmpgems.handlers.ItemDestructionHandler;
import com.zalvono.mysticsmpgems.handlers.ServerTickHandler;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.items.GemItemTracker;
import com.zalvono.mysticsmpgems.managers.AbilityPacketManager;
import com.zalvono.mysticsmpgems.managers.AuraManager;
import com.zalvono.mysticsmpgems.managers.GemRespawnManager;
import com.zalvono.mysticsmpgems.managers.GemSyncPacketManager;
import com.zalvono.mysticsmpgems.sounds.GemSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1259;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1613;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2287;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class MysticSMPGems implements ModInitializer {

    /**
     * Built and registered in the static initializer, so it exists as soon as the class loads,
     * before onInitialize. The literal namespace matches MOD_ID, and the same path serves as both
     * the registry entry and the key given to the builder.
     */
    public static final class_1299<WaterArrowEntity> WATER_ARROW = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("mysticsmpgems", "water_arrow"), class_1299.class_1300.method_5903(WaterArrowEntity::new, class_1311.field_17715).method_17687(0.5F, 0.5F).method_55687(0.13F).method_27299(4).method_27300(20).method_63006().method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("mysticsmpgems", "water_arrow"))));

    @Override
    public void onInitialize() {
        MysticServerConfigManager.loadConfig();
        // Assigns the MysticGameruleRegistry keys; any read of those fields before this line would
        // get null.
        MysticGameruleRegistry.registerGameRules();
        AuraManager.registerAuras();
        GemSounds.registerSounds();
        GemSyncPacketManager.registerGemSyncPacket();

        // Register items and events
        new BlueGem();
        new CyanGem();
        new GreenGem();
        new OrangeGem();
        new PinkGem();
        new PurpleGem();
        new RainbowGem();
        new RedGem();
        new YellowGem();

        // Every gem object above is built before this call, and before any command can run, so
        // start_countdown's later lookup in GemItemGroup.gemItems comes after them.
        GemItemGroup.initialize();
        AbilityPacketManager.registerAbilityPackets();
        // Created before the server starts so its start event loads the saved tracking file.
        GemItemTracker.getInstance();

        // START_SERVER_TICK fires once per server tick, before the worlds tick. The two
        // END_WORLD_TICK handlers fire after each loaded world's tick, in the order they are
        // registered.
        ServerTickEvents.START_SERVER_TICK.register(PinkGem::resetSlownessAuraJumpRestriction);
        ServerTickEvents.END_WORLD_TICK.register(ServerTickHandler::onTick);
        ServerTickEvents.END_WORLD_TICK.register(GemRespawnManager::onTick);
        ServerEntityEvents.ENTITY_UNLOAD.register(ItemDestructionHandler::onEntityUnload);

        // Runs for every entity load, including entities read back from saved chunks, so each
        // loaded instance of the matched class gets the goal added to that instance.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1613 skeleton) {
                skeleton.field_6185.method_6277(1, new AvoidTargetGoal(skeleton)); // Priority 1
            }
        });

        // Returning 1 reports one successful execution to the command dispatcher.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("end_countdown")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        GemRespawnManager.endGemRespawnTimer(context.getSource().method_9211());
                        return 1;
                    }));
        });


        // The usage is start_countdown <item> <seconds>, where seconds must be at least 0; for
        // example, 30 hands GemRespawnManager the item stack, the chosen bar colour and 30.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("start_countdown")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("item", class_2287.method_9776(registryAccess))
                            .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(0))
                                    .executes(context -> {
                                        // Builds a one-item stack from the item argument.
                                        class_1799 itemStack = class_2287.method_9777(context, "item")
                                                .method_9781(1, false);
                                        // Fallback colour for items that are not registered gems;
                                        // for a gem it is replaced by that gem's BOSSBAR_COLOR.
                                        class_1259.class_1260 color = class_1259.class_1260.field_5786;

                                        // The key is the item's registry id as a string, so an
                                        // item not registered as a gem yields null and keeps the
                                        // fallback colour.
                                        GemItem gemItem = GemItemGroup.gemItems.get(class_7923.field_41178.method_10221(itemStack.method_7909()).toString());
                                        if(gemItem != null)
                                        {
                                            color = gemItem.BOSSBAR_COLOR;
                                        }
                                        GemRespawnManager.startGemRespawnTimer(itemStack, color, IntegerArgumentType.getInteger(context, "seconds"));
                                        return 1;
                                    }))));
        });
    }
}
