/*
 * Exercises the countdown commands, the altar drop and the end countdown's plain text against a
 * server config written before the start, with multi-colour off and the altar at 0 77 0. Watcher
 * joins once, far from the altar, and stays for every test, so each boss bar is shown to it. The
 * id helper pulls an entity id out of the spawn lines, so later commands can address that entity.
 */
package com.zalvono.mysticsmpgems;

import static com.zalvono.mysticsmpgems.Game.assertShows;
import static com.zalvono.mysticsmpgems.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 7 to 9, and the end countdown's plain text: respawn timers, the altar and its items. */
class CountdownTest {
    @BeforeAll
    static void start() throws Exception {
        Game.clean();
        Game.write("config/mystic_server_config.json", "{\"multiColorCountdown\":false,\"firstDigitBaseColor\":1,\"secondDigitBaseColor\":2,"
                + "\"thirdDigitBaseColor\":3,\"fourthDigitBaseColor\":4,\"endColor\":5,\"altarLocationX\":0,\"altarLocationY\":77,\"altarLocationZ\":0}");
        Game.start();
        run("join Watcher 100.5 64 100.5");
    }

    /**
     * Returns the first '#n' spawned of that kind, or '#none' when the output has no such line.
     */
    private static String id(String output, String what) {
        Matcher matcher = Pattern.compile("spawned (#\\d+) " + what).matcher(output);
        return matcher.find() ? matcher.group(1) : "#none";
    }

    @Test
    void aCountdownShowsABossBarThenPutsTheGemAtTheAltar() {
        // A 1-second countdown shows a full boss bar reading 00:00:01 in the gem's colour.
        String bar = run("/start_countdown mysticsmpgems:red_gem 1", "tick");
        assertShows(bar, "bossbar '00:00:01' red 1.00 shown to Watcher");
        // Within 50 ticks it ends: the bar is hidden, the gem drops at the block centre above the
        // altar, and the sound plays at the altar's coordinates.
        String end = run("tick 50");
        assertShows(end, "bossbar '00:00:01' red", "hidden from Watcher", "spawned #", "item mysticsmpgems:red_gem damage 0 at 0.50 77.00 0.50",
                "sound minecraft:field_14981 at 0.00 77.00 0.00");
        // No schematic file exists yet, so nothing is pasted.
        assertFalse(end.contains("worldedit"), end);
    }

    @Test
    void onlyOperatorsStartOrEndCountdownsAndSecondsAreNeverNegative() {
        run("join Player 90.5 64 90.5");
        // A non-operator's command is treated as unknown.
        assertShows(run("as Player /start_countdown mysticsmpgems:blue_gem 100"), "Unknown or incomplete command");
        // Negative seconds are refused by the argument's lower bound.
        assertShows(run("/start_countdown mysticsmpgems:blue_gem -5"), "Integer must not be less than 0, found -5");
        // Once Player is an operator, 100 seconds shows as 00:01:40.
        assertShows(run("op Player", "as Player /start_countdown mysticsmpgems:blue_gem 100", "tick"), "bossbar '00:01:40' blue 1.00 shown to Player");
        assertShows(run("as Player /end_countdown"), "hidden from Player", "item mysticsmpgems:blue_gem damage 0 at 0.50 77.00 0.50");
        run("leave Player");
    }

    @Test
    void theAltarSchematicIsPastedWhenThereIsOne() throws Exception {
        Game.write("config/worldedit/schematics/gem_altar.schem", "altar blocks");
        // Any item id works. An arrow has no gem colour, so the bar is white, and the pasted 12
        // bytes are the length of 'altar blocks'.
        assertShows(run("/start_countdown minecraft:arrow 100", "tick", "/end_countdown"), "bossbar '00:01:40' white",
                "worldedit pasted gem_altar.schem (12 bytes) at 0 77 0 ignoring air", "item minecraft:arrow at 0.50 77.00 0.50");
        // Deleted so the other tests see no schematic.
        Files.delete(Path.of("config/worldedit/schematics/gem_altar.schem"));
    }

    @Test
    void aDestroyedGemStartsItsRespawnTimerButAnUnloadedOneDoesNot() {
        String unloaded = run("drop mysticsmpgems:pink_gem 60.5 64 60.5");
        // Unloading removes the item without destroying it, so no timer starts.
        assertFalse(run("unload " + id(unloaded, "item"), "tick").contains("bossbar"));
        String dropped = run("drop mysticsmpgems:green_gem 50.5 64 50.5", "tick");
        // Killing the item destroys it and starts a timer of 05:00:00.
        assertShows(run("kill " + id(dropped, "item"), "tick"), "killed", "bossbar '05:00:00' green 1.00 shown to Watcher");
    }

    @Test
    void itemsNearTheAltarNeverAgeWhileOthersDespawn() {
        // The arrow rests on stone just below the altar position.
        String near = id(run("setblock 0 76 0 stone", "drop minecraft:arrow 0.5 77 0.5"), "item");
        String far = id(run("drop minecraft:arrow 20.5 64 20.5"), "item");
        // After 6000 ticks (five minutes), the far arrow despawns.
        String aged = run("sprint 6000");
        assertShows(aged, far + " item minecraft:arrow despawned");
        assertFalse(aged.contains(near + " item minecraft:arrow despawned"), aged);
        // The near arrow's age is held at 1, so it never despawns.
        assertShows(run("state " + near), "item age 1\n");
        run("setblock 0 76 0 stone");
    }

    @Test
    void theEndCountdownShowsPlainTextWhenMultiColourIsOff() {
        run("join Breaker 200.5 64 200.5");
        String[] gems = {"blue", "red", "green", "pink"};
        for (int slot = 0; slot < gems.length; slot++) {
            // Four gems in slots 0 to 3, each with damage 3, count as broken and start the end
            // countdown.
            run("give Breaker mysticsmpgems:" + gems[slot] + "_gem " + slot + " 3");
        }
        String started = run("tick");
        // With multi-colour off, the display's text is a plain 05:00 with no colour tags.
        assertShows(started, "sound minecraft:field_14792 to Breaker", "text_display at 0.50 100.00 0.50", "text_display text 05:00\n");
        run("leave Breaker");
    }
}
