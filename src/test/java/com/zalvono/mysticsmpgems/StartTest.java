/*
 * Checks a start with no files: the server and the client each write a default config, and the
 * start log lists the registered items, effect, sound, payloads, commands and key bindings. Each
 * assertion reads either that log or a written file.
 */
package com.zalvono.mysticsmpgems;

import static com.zalvono.mysticsmpgems.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 15: the server start and the client start. */
class StartTest {
    private static String started;

    @BeforeAll
    static void start() throws Exception {
        Game.clean();
        started = Game.start();
    }

    @Test
    void serverStartWritesTheConfigAndRegistersGemsRulesAndCommands() throws Exception {
        JsonObject config = JsonParser.parseString(Game.read("config/mystic_server_config.json")).getAsJsonObject();
        // The server config holds exactly nine keys, and the altar height defaults to 77.
        assertEquals(9, config.size());
        assertEquals(77, config.get("altarLocationY").getAsInt());
        for (String gem : new String[] {"blue", "cyan", "green", "orange", "pink", "purple", "rainbow", "red", "yellow"}) {
            // The trailing newline stops one gem id from matching as the prefix of a longer one.
            assertShows(started, "registered item mysticsmpgems:" + gem + "_gem\n");
        }
        assertShows(started, "registered status effect mysticsmpgems:falling", "registered sound event mysticsmpgems:gem_break",
                "item group 'Mystic Gems'", "payload client to server mysticsmpgems:ability",
                "payload server to client mysticsmpgems:gem_sync", "commands: [end_countdown, start_countdown, gamerule]");
        // Game rules answer through the gamerule command; the blue cooldown defaults to 10.
        assertShows(Game.run("/gamerule mysticBlueAbilityCooldown"), "Gamerule mysticBlueAbilityCooldown is currently set to: 10");
        assertShows(Game.run("/gamerule mysticNoSuchRule"), "Unknown or incomplete command");
    }

    @Test
    void clientStartWritesItsConfigAndBindsAKeyPerAbility() throws Exception {
        JsonObject config = JsonParser.parseString(Game.read("config/mystic_config.json")).getAsJsonObject();
        assertEquals(6, config.size());
        // A limit of -1 keeps trailing empty pieces, so pieces minus one is the exact count:
        // twelve bindings, one per key listed below.
        assertEquals(12, started.split("key binding ", -1).length - 1);
        for (String key : new String[] {"blue", "cyan", "cyan2", "green", "orange", "pink", "pink2", "purple", "red", "red2", "yellow", "yellow2"}) {
            assertShows(started, "key binding key.mysticsmpgems.ability." + key + " (");
        }
        assertShows(started, "renderer for mysticsmpgems:water_arrow: class_954", "feature renderers on the player renderer: 1");
    }
}
