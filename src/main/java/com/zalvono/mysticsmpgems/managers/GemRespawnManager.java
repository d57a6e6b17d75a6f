/*
 * Runs respawn countdowns, one per bar object, through four static maps keyed by the same bar: the
 * remaining value, the total, the start time in milliseconds, and the item passed to spawn
 * regeneration. Every removal clears a bar from all four maps. startGemRespawnTimer adds a bar.
 * onTick redraws and recounts each bar and regenerates the spawn once that bar runs out.
 * endGemRespawnTimer finishes every bar at once.
 */
package com.zalvono.mysticsmpgems.managers;

import com.zalvono.mysticsmpgems.util.WorldEditAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1259;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class GemRespawnManager {

    /**
     * Remaining time is held in sixtieths of a second, so a time argument of 90 is stored as 5400
     * and shown as 00:01:30.
     */
    public static final Map<class_3213, Long> countdowns = new HashMap<>();
    public static final Map<class_3213, Long> maxTimes = new HashMap<>();
    public static final Map<class_3213, Long> startTimes = new HashMap<>();
    public static final Map<class_3213, class_1799> barItems = new HashMap<>();

    public static void startGemRespawnTimer(class_1799 item, class_1259.class_1260 color, int time){
        // The bar starts with empty text; onTick fills in the countdown.
        class_3213 bar = new class_3213(class_2561.method_43470(""), color, class_1259.class_1261.field_5795);
        countdowns.put(bar, (long)(time * 60));
        startTimes.put(bar, System.currentTimeMillis());
        maxTimes.put(bar, (long) (time * 60));
        barItems.put(bar, item);
    }

    /**
     * Finishes every running timer regardless of its remaining time. It detaches each bar from all
     * online players and regenerates the spawn for its item in the world from method_30002, just
     * as onTick does on expiry.
     */
    public static void endGemRespawnTimer(MinecraftServer server){
        Iterator<Map.Entry<class_3213,Long>> iterator = countdowns.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<class_3213,Long> entry = iterator.next();
            for (class_3222 player : server.method_3760().method_14571()){
                entry.getKey().method_14089(player);
            }
            WorldEditAdapter.regenerateSpawn(barItems.get(entry.getKey()), server.method_30002());
            // Removing through the iterator lets countdowns shrink while it is being walked; the
            // other three maps are then cleared by the same key.
            iterator.remove();
            maxTimes.remove(entry.getKey());
            startTimes.remove(entry.getKey());
            barItems.remove(entry.getKey());
        }
    }

    public static void onTick(class_3218 world) {
        Iterator<Map.Entry<class_3213, Long>> iterator = countdowns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<class_3213, Long> entry = iterator.next();

            // A value of zero or below means the timer has expired.
            if (entry.getValue() <= 0) {
                System.out.println(entry.getValue());
                MinecraftServer server = world.method_8503();

                for (class_3222 player : server.method_3760().method_14571()) {
                    entry.getKey().method_14089(player);
                }

                class_3218 serverWorld = server.method_30002();

                WorldEditAdapter.regenerateSpawn(barItems.get(entry.getKey()), serverWorld);

                iterator.remove();
                maxTimes.remove(entry.getKey());
                startTimes.remove(entry.getKey());
                barItems.remove(entry.getKey());
            } else {
                long timeRemaining = entry.getValue();
                // Rounds down to whole seconds before splitting into hours, minutes and seconds:
                // 3750 becomes 3720, which is 62 seconds, shown as 00:01:02.
                timeRemaining = timeRemaining - timeRemaining % 60;
                long timeRemainingInSeconds = timeRemaining / 60;
                long seconds = timeRemainingInSeconds % 60;
                long minutes = (timeRemainingInSeconds - seconds) / 60 % 60;
                long hours = (timeRemainingInSeconds - timeRemainingInSeconds % 3600) / 3600;
                String countdownString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                class_5250 countdownText = class_2561.method_43470(countdownString);

                entry.getKey().method_5413(countdownText);

                // This is the fraction of the total still left, clamped to the range 0 to 1 before
                // it is set on the bar.
                float percent = (entry.getValue()) / (float) maxTimes.get(entry.getKey());
                if (percent > 1) {
                    percent = 1;
                } else if (percent < 0) {
                    percent = 0;
                }
                entry.getKey().method_5408(percent);

                // The remaining time is recomputed from wall-clock seconds since the start rather
                // than by counting ticks. With a total of 5400 and 10 s elapsed, the next value is
                // 4800. The text drawn above uses the previous value.
                long startTime = TimeUnit.MILLISECONDS.toSeconds(startTimes.get(entry.getKey()));
                long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                entry.setValue(maxTimes.get(entry.getKey()) - (currentTime - startTime) * 60);

                MinecraftServer server = world.method_8503();
                // Each call passes every online player to method_14088 on every active bar, so
                // players who joined after a timer started are included as well.
                for (class_3222 player : server.method_3760().method_14571()) {
                    for(class_3213 bar : countdowns.keySet()){
                        bar.method_14088(player);
                    }
                }
            }
        }
    }
}
