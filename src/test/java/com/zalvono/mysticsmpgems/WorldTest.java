/*
 * Covers gem sources and persistence: gems granted by advancements, the bow that fires water
 * arrows, state kept across rejoining, the targeting of summoned skeletons, and the gem tracking
 * file. A tracking entry for an earlier owner is written before the start, so the later save can
 * be seen to keep it. Each test joins its players at its own thousand on X, and the ids helper
 * collects every spawned id from one output.
 */
package com.zalvono.mysticsmpgems;

import static com.zalvono.mysticsmpgems.Game.assertShows;
import static com.zalvono.mysticsmpgems.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 10 to 14: advancement gems, the water-arrow bow, saved gem data, skeleton allies, gem tracking. */
class WorldTest {
    private static String[] players = {};

    @BeforeAll
    static void start() throws Exception {
        Game.clean();
        Game.write("gem_tracking.json", "{\"mysticsmpgems:red_gem\": {\"currentOwner\": \"Earlier\", \"itemId\": \"mysticsmpgems:red_gem\","
                + " \"lastSeenTime\": \"2026-01-01 10:00:00\"}}");
        Game.start();
    }

    /** The first of the names joins as the local client's player, each 1000 blocks from the last test's. */
    private static void join(int x, String... names) {
        for (String name : players) {
            run("leave " + name);
        }
        players = names;
        for (int i = 0; i < names.length; i++) {
            run("join " + names[i] + " " + (x + 3 * i) + ".5 64 0.5");
        }
    }

    /**
     * Returns every '#n' of that kind in order of appearance, or an empty array when there is
     * none.
     */
    private static String[] ids(String output, String what) {
        Matcher matcher = Pattern.compile("spawned (#\\d+) " + what).matcher(output);
        return matcher.results().map(result -> result.group(1)).toArray(String[]::new);
    }

    @Test
    void anAdvancementNamedByAGemGivesItOnceAndNotIntoAFullInventory() {
        join(0, "First", "Second", "Full");
        // Thirty-six arrow gives, one per main-inventory slot, so Full has no room.
        for (int slot = 0; slot < 36; slot++) {
            run("give Full minecraft:arrow");
        }
        run("advance Full minecraft:end/kill_dragon");
        // Full's grant found no room, yet the rule still reads true, so the gem is still
        // available.
        assertShows(run("/gamerule mysticGreenAdvancementAvailable"), "is currently set to: true");
        assertShows(run("advance First minecraft:end/kill_dragon", "state First"), "slot 0 (selected) mysticsmpgems:green_gem damage 0");
        // Once First receives the gem the rule turns false, and Second gets nothing.
        assertShows(run("/gamerule mysticGreenAdvancementAvailable"), "is currently set to: false");
        assertFalse(run("advance Second minecraft:end/kill_dragon", "state Second").contains("green_gem"));
    }

    @Test
    void aBlueGemLetsABowWithoutArrowsShootWaterArrows() {
        join(1000, "Archer", "Plain");
        run("give Archer minecraft:bow main", "give Archer mysticsmpgems:blue_gem 5", "give Plain minecraft:bow main", "tick");
        // With no arrows but a blue gem in slot 5, a 25-tick draw fires a critical water arrow at
        // speed 3.60.
        String shot = run("draw Archer 25");
        assertShows(shot, "spawned #", "arrow WaterArrowEntity critical speed 3.60", "sound minecraft:field_14600");
        String flight = run("sprint 12");
        // More than one ten-particle burst appears within 12 ticks: a trail until the arrow
        // sticks.
        assertTrue(flight.split("particle field_11202 x10").length > 2, flight);
        assertShows(flight, "WaterArrowEntity critical speed 0.00 stuck at");
        // Once the arrow is stuck, the trail stops.
        assertFalse(run("sprint 4").contains("particle field_11202"));
        String refused = run("use Plain");
        // Without the gem, the bow can't be drawn, and releasing it fires nothing.
        assertShows(refused, "Plain used minecraft:bow: Other[name=fail]");
        assertFalse(run("release Plain").contains("spawned"));
    }

    @Test
    void cooldownsAndGemFlagsSurviveLeavingAndJoining() {
        join(2000, "Keeper");
        run("give Keeper mysticsmpgems:blue_gem main", "tick", "press blue", "sprint 5");
        // Keeper leaves and rejoins 5 ticks into the 600-tick cooldown, yet the gem flag and the
        // 595 remaining ticks are kept.
        join(2000, "Keeper");
        assertShows(run("state Keeper"), "blue_gem=true", "blue_ability=595");
    }

    @Test
    void summonedSkeletonsDropTheirOwnerAndEachOtherAsTargetWhileWildOnesDoNot() {
        join(3000, "Summoner");
        String wild = ids(run("spawn minecraft:skeleton 3004.5 64 0.5"), "skeleton")[0];
        run("give Summoner mysticsmpgems:purple_gem main", "tick");
        String[] summoned = ids(run("press purple"), "skeleton");
        // Summoned skeletons told to target their summoner, or one another, drop that target
        // within a tick.
        assertShows(run("target " + summoned[0] + " Summoner", "target " + summoned[1] + " " + summoned[2], "tick"),
                summoned[0] + " skeleton has no target", summoned[1] + " skeleton has no target");
        // A wild skeleton keeps the summoner as its target.
        assertShows(run("target " + wild + " Summoner", "tick", "state " + wild), "target Summoner");
    }

    @Test
    void gemHoldersAreSavedWithTheLoadedOnesEveryFiveMinutesAndAtStop() throws Exception {
        join(4000, "Tracked");
        // The 6000 ticks reach the five-minute save, and the saved file keeps the earlier owner
        // next to Tracked.
        run("give Tracked mysticsmpgems:orange_gem", "sprint 6000");
        String saved = Game.read("gem_tracking.json");
        assertTrue(saved.contains("\"currentOwner\": \"Earlier\"") && saved.contains("\"currentOwner\": \"Tracked\""), saved);
        // A gem given just before the stop appears in the file that the stop writes.
        run("give Tracked mysticsmpgems:yellow_gem", "tick", "stop");
        assertTrue(Game.read("gem_tracking.json").contains("mysticsmpgems:yellow_gem"));
    }
}
