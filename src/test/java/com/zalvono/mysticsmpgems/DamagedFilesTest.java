/*
 * Starts the game on truncated client config and tracking files, with a minimal server config,
 * then checks that it starts, runs on defaults, and rewrites tracking from live data at stop.
 */
package com.zalvono.mysticsmpgems;

import static com.zalvono.mysticsmpgems.Game.assertShows;
import static com.zalvono.mysticsmpgems.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1, 14 and 15 when the config and tracking files are half written, as after a crash during a save. */
class DamagedFilesTest {
    private static String started;

    @BeforeAll
    static void start() throws Exception {
        Game.clean();
        // Cut off mid-value, so the JSON cannot be parsed.
        Game.write("config/mystic_config.json", "{\"renderGems\": false, \"renderOwnGems\": fal");
        Game.write("config/mystic_server_config.json", "{\"multiColorCountdown\": false}");
        Game.write("gem_tracking.json", "{\"mysticsmpgems:red_gem\": {\"currentOwner\": \"Ear");
        // The start output is kept for the test to inspect.
        started = Game.start();
    }

    @Test
    void theGameStartsWithTheDefaultsAndTrackingStartsEmpty() throws Exception {
        assertShows(started, "client entrypoint", "server started");
        // Gems are drawn even though the file begins with renderGems false, so the unreadable file
        // gave way to defaults.
        assertShows(run("join Keeper", "give Keeper mysticsmpgems:red_gem", "tick", "render"), "draw mysticsmpgems:red_gem");
        run("stop");
        JsonObject tracked = JsonParser.parseString(Game.read("gem_tracking.json")).getAsJsonObject();
        // The tracking file written at stop holds only live data: Keeper owns the red gem, and the
        // truncated entry is gone.
        assertEquals("Keeper", tracked.getAsJsonObject("mysticsmpgems:red_gem").get("currentOwner").getAsString());
    }
}
