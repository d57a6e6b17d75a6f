/*
 * Drives the running game through Game.run text commands and checks the printed log for each gem's
 * abilities, cooldowns, passives and wear. Each test joins its own local player at a separate
 * thousand along X, so the areas don't overlap. The shared local field lets join remove the
 * previous player first. Game rules changed inside a test are set back at its end, because one
 * game serves the whole class. Assertions match substrings, so each expected line can be partial.
 */
package com.zalvono.mysticsmpgems;

import static com.zalvono.mysticsmpgems.Game.assertShows;
import static com.zalvono.mysticsmpgems.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 5: abilities by key press, cooldowns, passives and wear. */
class AbilitiesTest {
    /**
     * Name of the player joined last; null before the first join, which is the case where join
     * skips the leave.
     */
    private static String local;

    @BeforeAll
    static void start() throws Exception {
        // Removing leftover config and tracking files means the start reads nothing written by an
        // earlier run.
        Game.clean();
        Game.start();
    }

    /** The local client's player joins alone at X 64 0.5, far from the other tests, holding the gem. */
    private static String join(String name, int x, String gem) {
        // The position puts the player at the block centre, e.g. x 2000 gives 2000.5 64 0.5.
        String out = (local == null ? "" : run("leave " + local)) + run("join " + name + " " + x + ".5 64 0.5");
        local = name;
        // The tick runs the game once, so the gem is in place before the test presses anything.
        return out + run("give " + name + " mysticsmpgems:" + gem + " main", "tick");
    }

    @Test
    void blueLaunchesAlongTheLookDirection() {
        join("Blue", 0, "blue_gem");
        // At pitch -30 a launch of length 2 splits into 2·sin30 = 1.00 up and 2·cos30 = 1.73
        // forward, so strength 20 gives speed 2. The 600-tick cooldown is the default 10 seconds
        // at 20 ticks a second.
        assertShows(run("look Blue 0 -30", "press blue", "state Blue"), "sound minecraft:field_33438", "velocity 0.00 1.00 1.73",
                "blue_ability=600");
        // The 600 ticks let the first cooldown run out before the rules change. Strength 40 then
        // doubles the launch to length 4 (2.00, 3.46), and a 5-second cooldown gives 300 ticks.
        run("sprint 600", "/gamerule mysticBlueAbilityStrength 40", "/gamerule mysticBlueAbilityCooldown 5");
        assertShows(run("press blue", "state Blue"), "velocity 0.00 2.00 3.46", "blue_ability=300");
        // Restored so later tests in the shared game see the usual strength and cooldown.
        run("/gamerule mysticBlueAbilityStrength 20", "/gamerule mysticBlueAbilityCooldown 10");
    }

    @Test
    void cooldownCountsDownAndAnswersASecondPressAndNoGemDoesNothing() {
        join("Waiting", 1000, "blue_gem");
        // After 60 ticks (3 s), 540 of the 600 ticks are left, which the chat rounds down to 9
        // seconds.
        run("press blue", "sprint 60");
        assertShows(run("press blue"), "[chat to Waiting] Blue Gem ability is on cooldown: 9 seconds left");
        assertShows(run("state Waiting"), "blue_ability=540");
        // Once the cooldown has run out, Waiting presses with no gem: the packet still reaches the
        // server, but the missing sound shows that no ability ran.
        String noGem = run("clear Waiting", "sprint 600", "press blue");
        assertShows(noGem, "server received AbilityPacket[abilityKey=blue_ability]");
        assertFalse(noGem.contains("sound"), noGem);
    }

    @Test
    void cyanLevitatesOthersInItsRadiusAndBoostsTheCastersJump() {
        join("Cyan", 2000, "cyan_gem");
        // Near stands 2 blocks from Cyan, the first zombie 3 blocks away and the second 9, so only
        // the first two should be in the radius.
        run("join Near 2002.5 64 0.5", "spawn minecraft:zombie 2000.5 64 3.5", "spawn minecraft:zombie 2000.5 64 9.5");
        String primary = run("press cyan");
        assertShows(primary, "Near gained minecraft:levitation 30 20t", "zombie gained minecraft:levitation 30 20t");
        // Splitting yields one more piece than there are matches, so this counts exactly two
        // levitated targets: the far zombie and Cyan itself are left out.
        assertEquals(2, primary.split("levitation").length - 1, primary);
        assertShows(run("press cyan2"), "Cyan gained minecraft:jump_boost 14 60t");
        // The held gem's passives are a safe fall distance of 10000 and conduit power. The next
        // line checks that the attribute is gone one tick after the gem is cleared.
        assertShows(run("state Cyan"), "attribute safe_fall_distance 10000.0", "minecraft:conduit_power");
        assertFalse(run("clear Cyan", "tick", "state Cyan").contains("safe_fall_distance"));
        run("leave Near");
    }

    @Test
    void greenTeleportsBehindSwapsOrEatsAChorusFruitByTheHandHoldingIt() {
        join("Green", 3000, "green_gem");
        // A zero cooldown lets the four presses below run back to back; it is set back to 10 at
        // the end.
        run("/gamerule mysticGreenAbilityCooldown 0", "join Target 3010.5 64 0.5", "look Target 90 10");
        // Yaw 90 faces negative X, so behind Target is +X. Green lands 1.5 blocks past 3010.5, at
        // 3012.00, and takes Target's facing.
        assertShows(run("press green"), "Green teleported to 3012.00 64.00 0.50 facing 90.0 10.0", "Green gained minecraft:speed 2 60t");
        // With the gem in slot 5 instead of the main hand, the same key swaps the two players'
        // positions.
        run("clear Green", "give Green mysticsmpgems:green_gem 5", "tp Green 3000.5 64 0.5", "tick");
        assertShows(run("press green"), "Green teleported to 3010.50 64.00 0.50", "Target teleported to 3000.50 64.00 0.50");
        // In the off hand, the gem eats a chorus fruit instead.
        run("clear Green", "give Green mysticsmpgems:green_gem off", "tick");
        assertShows(run("press green"), "Green ate chorus_fruit", "Green teleported to");
        // With Target gone and the gem back in the main hand, no one is in range, and the answer
        // comes by chat.
        run("clear Green", "give Green mysticsmpgems:green_gem main", "leave Target", "tick");
        assertShows(run("press green"), "[chat to Green] No player found in range.");
        run("/gamerule mysticGreenAbilityCooldown 10");
    }

    @Test
    void orangeRisesFallsAndPoundsTheGroundAroundIt() {
        join("Orange", 4000, "orange_gem");
        // Guard raises a shield in its off hand 3 blocks from Orange, and a zombie stands 3 blocks
        // the other way.
        run("join Guard 4000.5 64 3.5", "give Guard minecraft:shield off", "use Guard off", "spawn minecraft:zombie 4003.5 64 0.5");
        // Lander and its own zombie, 2 blocks apart, stand 100 blocks off, well outside Orange's
        // landing.
        run("join Lander 4100.5 64 0.5", "spawn minecraft:zombie 4102.5 64 0.5");
        // Fifteen ticks in, Orange carries a gravity attribute of 1.0, the falling effect and
        // resistance 255.
        assertShows(run("press orange", "sprint 15", "state Orange"), "attribute gravity 1.0", "mysticsmpgems:falling 0",
                "minecraft:resistance 255");
        // Lander lands with the effect while Orange is still high up: each pounds with its own fall.
        String landing = run("sprint 22", "effect Lander mysticsmpgems:falling 3000", "sprint 18");
        // One landing deals 0.3 to a 20-health zombie, leaving 19.7; the other deals 46.5. The
        // shielded Guard loses its shield and is knocked back as well.
        assertShows(landing, "zombie took 0.3 player damage, health 19.7", "zombie took 46.5 player damage", "Guard's shield was disabled",
                "zombie knocked back to velocity 0.31", "Guard knocked back to velocity 0.00 0.40 0.62");
        // Thirty-five ticks later, everything the ability added has been removed again.
        String after = run("sprint 35", "state Orange");
        assertFalse(after.contains("attribute gravity") || after.contains("falling") || after.contains("resistance 255"), after);
        // With no delay, the jump and the fall fall due on the same tick, and both run.
        run("/gamerule mysticOrangeAbilityDelay 0", "sprint 900");
        assertShows(run("press orange", "tick"), "sound minecraft:field_14869", "Orange gained mysticsmpgems:falling 0");
        // Delay set back to 5, and the extra players removed.
        run("/gamerule mysticOrangeAbilityDelay 5", "tick", "leave Guard", "leave Lander");
    }

    @Test
    void pinkGlowsResistsAndSlowsEverythingAroundIt() {
        join("Pink", 5000, "pink_gem");
        run("join Slowed 5003.5 64 0.5");
        // Both effects last 200 ticks (10 s) at amplifier 255.
        assertShows(run("press pink"), "Pink gained minecraft:glowing 255 200t", "Pink gained minecraft:resistance 255 200t");
        // Slowed, 3 blocks away, gets slowness 9 for 10 ticks and a jump strength of 0. The next
        // line checks that the jump strength is restored within 120 ticks.
        assertShows(run("press pink2", "tick", "state Slowed"), "Slowed gained minecraft:slowness 9 10t", "attribute jump_strength 0.0");
        assertFalse(run("sprint 120", "state Slowed").contains("jump_strength"));
        // Holding the gem keeps regeneration on Pink as a passive.
        assertShows(run("state Pink"), "minecraft:regeneration 0");
        run("leave Slowed");
    }

    @Test
    void purpleBlindsPlayersNearAndSummonsSkeletonsThatTargetThem() {
        join("Purple", 6000, "purple_gem");
        // Victim stands 4 blocks from Purple and Far 20, so only Victim should be blinded.
        run("join Victim 6004.5 64 0.5", "join Far 6020.5 64 0.5");
        String out = run("press purple");
        assertShows(out, "Victim gained minecraft:blindness 0 100t", "skeleton targets Victim");
        // Counts exactly three summoned skeletons per press. None may target the caster, and Far
        // is untouched.
        assertEquals(3, out.split("spawned #\\d+ skeleton").length - 1, out);
        assertFalse(out.contains("Far gained") || out.contains("targets Purple"), out);
        run("leave Victim", "leave Far");
    }

    @Test
    void redThrowsAFireballAndBurnsARing() {
        join("Red", 7000, "red_gem");
        // The fireball starts 1.5 blocks ahead of Red, at eye height 64 + 1.62 = 65.62, moving
        // along +Z, which is where yaw 0 looks.
        assertShows(run("press red"), "spawned #", "fireball velocity -0.00 -0.00 1.00 at 7000.50 65.62 2.00");
        // One zombie stands 5 blocks in front of Red and one 1 block to the side, both inside the
        // ring.
        run("spawn minecraft:zombie 7000.5 64 5.5", "spawn minecraft:zombie 7001.5 64 0.5");
        String ring = run("press red2", "tick 25");
        // Exactly two 6.0 fire hits land within the 25 ticks.
        assertEquals(2, ring.split("took 6.0 onFire damage").length - 1, ring);
        assertShows(ring, "zombie set on fire for 40t", "health 14.0", "health 8.0");
    }

    @Test
    void yellowStrikesTheBlockItLooksAtAndBlinksThere() {
        join("Yellow", 8000, "yellow_gem");
        // Looking straight up hits no block, so nothing strikes and no cooldown is recorded.
        String miss = run("look Yellow 0 -90", "press yellow", "state Yellow");
        assertFalse(miss.contains("lightning") || miss.contains("yellow_ability="), miss);
        run("join Struck 8001.5 64 0.5", "spawn minecraft:zombie 8000.5 64 1.5");
        // Looking straight down strikes the block under Yellow. The zombie 1 block away and Struck
        // each take 5, and Struck also gets slowness and mining fatigue 10 for 20 ticks.
        assertShows(run("look Yellow 0 90", "press yellow"), "spawned #", "lightning_bolt cosmetic at 8000.50 64.00 0.50",
                "zombie took 5.0 lightningBolt damage", "Struck took 5.0 lightningBolt damage", "Struck gained minecraft:slowness 10 20t",
                "Struck gained minecraft:mining_fatigue 10 20t");
        // Yaw -90 faces +X, so the blink moves Yellow from 8000.5 to about 8009.6 and keeps its
        // facing.
        assertShows(run("look Yellow -90 10", "press yellow2"), "Yellow teleported to 8009.6", " 64.00 0.50 facing -90.0 10.0");
        run("leave Struck");
    }

    @Test
    void rainbowCountsAsEveryGemAndRunsTheirPassives() {
        join("Rainbow", 9000, "rainbow_gem");
        // The rainbow gem alone applies the passives that other tests check on separate gems.
        assertShows(run("state Rainbow"), "minecraft:conduit_power", "minecraft:haste 1", "minecraft:regeneration 0", "minecraft:resistance 0");
        // At pitch 0, the whole launch speed of 2.00 goes horizontally along +Z.
        assertShows(run("look Rainbow 0 0", "press blue", "state Rainbow"), "velocity 0.00 0.00 2.00");
    }

    @Test
    void breakableGemsWearOutBreakAndStopWorking() {
        join("Wear", 10000, "cyan_gem");
        // With the breakable rule on and no cooldown, each press adds one damage.
        run("/gamerule mysticGemsBreakable true", "/gamerule mysticCyanAbilityCooldown 0");
        assertShows(run("press cyan", "tick", "state Wear"), "mysticsmpgems:cyan_gem damage 1");
        String broken = run("press cyan", "tick", "press cyan", "tick");
        // The third press breaks the gem: it then reads damage 3, its gem flag turns false and its
        // passive is gone.
        assertShows(broken, "sound mysticsmpgems:gem_break");
        String after = run("state Wear");
        assertShows(after, "mysticsmpgems:cyan_gem damage 3", "cyan_gem=false");
        assertFalse(after.contains("safe_fall_distance"), after);
        // A broken gem no longer fires.
        assertFalse(run("press cyan").contains("sound"));
        // Both the rule and the inventory are restored for the rest of the class.
        run("/gamerule mysticGemsBreakable false", "clear Wear");
    }
}
