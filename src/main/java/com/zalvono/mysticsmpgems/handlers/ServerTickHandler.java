package com.zalvono.mysticsmpgems.handlers;

import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.items.GemItemTracker;
import com.zalvono.mysticsmpgems.managers.EndCountdownManager;
import com.zalvono.mysticsmpgems.managers.GemSyncPacketManager;
import com.zalvono.mysticsmpgems.packets.GemSyncPacket;
import com.zalvono.mysticsmpgems.util.AbilityAvailabilityUtil;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ServerTickHandler {
    private static final Map<Integer, Runnable> scheduledTasks = new HashMap<>();
    private static int tickCounter = 0;

    /**
     * Order per tick: due tasks run first, then cooldowns and passives, then the end countdown,
     * then the sync to clients.
     */
    public static void onTick(class_3218 world) {
        tickCounter += 1;
        List<class_3222> players = world.method_8503().method_3760().method_14571();
        Map<String, List<GemSyncPacket.GemData>> gemData = new HashMap<>();

        // Tasks due at this tick run before any gem state is touched, so a task scheduled with
        // delay 0 runs on the next call.
        runScheduledTasks();

        // Count broken gems to trigger end countdown
        int brokenGems = 0;

        // Process each player's gem status
        for (class_3222 player : players) {
            List<GemSyncPacket.GemData> playerGems = new ArrayList<>();

            // Process each gem type
            for (String itemId : GemItemGroup.gemItems.keySet()) {
                GemItem gemItem = GemItemGroup.gemItems.get(itemId);

                // Handle ability cooldowns
                GemData.decreaseAbilityCooldown((IEntityDataSaver) player, gemItem.ABILITY_KEY);
                // Only gems flagged secondary tick down the second cooldown key.
                if (gemItem.secondary) {
                    GemData.decreaseAbilityCooldown((IEntityDataSaver) player, gemItem.ABILITY_SECONDARY_KEY);
                }

                // Check if player has this gem
                if (AbilityAvailabilityUtil.scanPlayerInventory(player, new class_1799(gemItem.asItem()))) {
                    int gemDamage = AbilityAvailabilityUtil.getGemDamage(player, new class_1799(gemItem.asItem()));

                    // Damage 0 to 2 counts as intact; 3 matches the max damage set at
                    // registration, so such a gem is broken and its passive is stopped.
                    if (gemDamage < 3) {
                        gemItem.executeAbilityPassive(player, world.method_8503());
                        GemData.setGemExistence((IEntityDataSaver) player, gemItem.GEM_ID, true);
                    } else {
                        gemItem.stopAbilityPassive(player, world.method_8503());
                        GemData.setGemExistence((IEntityDataSaver) player, gemItem.GEM_ID, false);
                        // Counted per player per gem type, so one broken gem held by two players
                        // in the same tick is counted twice.
                        brokenGems++;
                    }

                    // Add to sync data
                    playerGems.add(new GemSyncPacket.GemData(gemItem.GEM_ID, gemDamage));

                    // Track the current holder of this gem
                    GemItemTracker.getInstance().trackItem(
                            gemItem.asItem().method_7854(),
                            player.method_5477().getString()
                    );

                } else {
                    gemItem.stopAbilityPassive(player, world.method_8503());
                    GemData.setGemExistence((IEntityDataSaver) player, gemItem.GEM_ID, false);
                }
            }

            // Add player's gems to the map for syncing, keyed by the name the client renders with
            gemData.put(player.method_5477().getString(), playerGems);
        }

        // Handle end countdown
        if (EndCountdownManager.isEndCountdownStarted() && !EndCountdownManager.isEndCountdownFinished()) {
            EndCountdownManager.tickEndCountdown(world);
        }

        // If 4 or more gems are broken, start the end countdown
        if (brokenGems >= 4 && !EndCountdownManager.isEndCountdownStarted()) {
            EndCountdownManager.startEndCountdown(world);
        }

        // Send gem data to all players
        updatePlayerGemData(world, gemData);
    }

    /**
     * Every player gets the full map of all players' gems, keyed by the player name from the sync
     * step.
     */
    public static void updatePlayerGemData(class_3218 world, Map<String, List<GemSyncPacket.GemData>> dictionary) {
        List<class_3222> playerEntityList = world.method_18456();
        for (class_3222 playerEntity : playerEntityList) {
            GemSyncPacketManager.sendGemDataToClient(playerEntity, dictionary);
        }
    }

    /**
     * Removal goes through the iterator so entries can be dropped mid-loop without a
     * ConcurrentModificationException; due tasks run after the loop, so a task may schedule
     * another.
     */
    public static void runScheduledTasks() {
        Iterator<Map.Entry<Integer, Runnable>> iterator = scheduledTasks.entrySet().iterator();
        List<Runnable> dueTasks = new ArrayList<>();

        while (iterator.hasNext()) {
            Map.Entry<Integer, Runnable> entry = iterator.next();
            if (entry.getKey() <= tickCounter) {
                dueTasks.add(entry.getValue());
                iterator.remove();
            }
        }
        dueTasks.forEach(Runnable::run);
    }

    /**
     * Keys are absolute ticks; a task scheduled for a tick that already has one runs after it.
     */
    public static void scheduleTask(int delay, Runnable task) {
        scheduledTasks.merge(tickCounter + delay, task, (earlier, later) -> () -> {
            earlier.run();
            later.run();
        });
    }
}
