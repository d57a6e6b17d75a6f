/*
 * Checks the client side: the per-tick gem sync packet, gems drawn around players from synced
 * data, and the settings screen saving the config. A config with radius and height outside their
 * clamps is written before the start, so the drawn offsets show the clamping. Each join removes
 * the players of the previous test, so only the current names are synced and drawn.
 */
package com.zalvono.mysticsmpgems;

import static com.zalvono.mysticsmpgems.Game.assertShows;
import static com.zalvono.mysticsmpgems.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 16 and 17: the gem sync, the floating gems and the settings screen. */
class ClientTest {
    @BeforeAll
    static void start() throws Exception {
        Game.clean();
        // Read at client start: radius and height lie outside their clamps.
        Game.write("config/mystic_config.json", "{\"renderGems\":true,\"renderOwnGems\":true,\"singleGemCircle\":false,"
                + "\"gemRotationSpeed\":1.0,\"gemRadius\":2.5,\"gemHeight\":3.0}");
        Game.start();
    }

    /**
     * Players placed by the last join; the next join makes them leave.
     */
    private static String[] players = {};

    /** The first of the names joins as the local client's player; the others 3 blocks apart. */
    private static void join(String... names) {
        for (String name : players) {
            run("leave " + name);
        }
        players = names;
        for (int i = 0; i < names.length; i++) {
            // The first three names stand at x 0.5, 3.5 and 6.5.
            run("join " + names[i] + " " + (3 * i) + ".5 64 0.5");
        }
    }

    @Test
    void eachTickSyncsEveryPlayersGemsToTheClient() {
        join("Local", "Other");
        // A yellow gem goes into slot 7 with damage 2. The packet maps each player to their gems,
        // so Local's list is empty.
        assertShows(run("give Other mysticsmpgems:yellow_gem 7 2", "tick"),
                "client received GemSyncPacket[gems={", "Other=[GemData[name=yellow_gem, damage=2]]", "Local=[]");
    }

    @Test
    void gemsFloatAroundEachPlayerAtTheClampedRadiusAndHeight() {
        join("Me", "Friend");
        String unsynced = run("render");
        // Before any sync arrives, nothing is drawn.
        assertFalse(unsynced.contains("draw"), unsynced);
        run("give Me mysticsmpgems:blue_gem", "give Me mysticsmpgems:red_gem", "give Friend mysticsmpgems:pink_gem", "tick");
        String frame = run("render");
        // Me's two gems sit opposite each other about 1.000 from the centre, not the configured
        // 2.5. Every gem is drawn 1.400 below, not at the configured 3.0.
        assertShows(frame, "draw mysticsmpgems:blue_gem damage 0 offset 1.000 -1.400 0.025\n",
                "draw mysticsmpgems:red_gem damage 0 offset -1.000 -1.400 -0.025\n",
                "render Friend age 1\ndraw mysticsmpgems:pink_gem damage 0 offset 0.001 -1.400 0.000\n");
    }

    @Test
    void theSettingsButtonTogglesOwnGemsAndSavesTheConfig() throws Exception {
        join("Viewer", "Peer");
        run("give Viewer mysticsmpgems:green_gem", "give Peer mysticsmpgems:purple_gem", "tick");
        assertShows(run("screen"), "screen background blurred\nscreen button 'Disable Custom Setting' at 60,110 size 200x20\n"
                + "screen text 'Mystic SMP Gems Settings' centred at 160,20");
        // While the screen is open, the frame draws no gems.
        assertFalse(run("render").contains("draw"));
        assertShows(run("click"), "screen button 'Enable Custom Setting'");
        // The click saves at once: the file now holds renderOwnGems false.
        assertFalse(JsonParser.parseString(Game.read("config/mystic_config.json")).getAsJsonObject().get("renderOwnGems").getAsBoolean());
        // With own gems off, only Peer's purple gem is drawn, not Viewer's green one.
        String frame = run("close", "render");
        assertShows(frame, "render Peer age");
        assertFalse(frame.contains("green_gem"), frame);
        assertShows(frame, "purple_gem");
        // Clicking again turns own gems back on.
        run("screen", "click", "close");
    }
}
