/*
 * Follows the end countdown from start to finish in one shared game, so the two tests depend on
 * the order set by @Order. The setup gives Holder four broken gems, and a single tick starts the
 * five-minute display above the altar. The first test watches the coloured digits count down, and
 * the second checks what happens at zero.
 */
package com.zalvono.mysticsmpgems;

import static com.zalvono.mysticsmpgems.Game.assertShows;
import static com.zalvono.mysticsmpgems.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 6: four broken gems start the end countdown above the altar; its end changes every player. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EndCountdownTest {
    private static String started;

    @BeforeAll
    static void start() throws Exception {
        Game.clean();
        Game.start();
        run("join Holder", "join Bystander 5.5 64 0.5");
        String[] gems = {"blue", "red", "green", "pink"};
        for (int slot = 0; slot < gems.length; slot++) {
            run("give Holder mysticsmpgems:" + gems[slot] + "_gem " + slot + " 3");
        }
        started = run("tick");
    }

    @Test
    @Order(1)
    void fourBrokenGemsStartTheCountdownWithDigitsGreyingAsTheyRunOut() {
        // Both players hear the start sound. The display sits at height 100 over the altar's X and
        // Z, and every digit has its own colour tag.
        assertShows(started, "sound minecraft:field_14792 to Holder", "sound minecraft:field_14792 to Bystander",
                "text_display at 0.50 100.00 0.50", "text_display text <#999999>0<#5bd143>5<#999999>:<#ffc400>0<#ff10d0>0\n");
        // After 60 ticks, 05:00 reads 04:59, and the second digit's colour changes as its value
        // falls.
        assertShows(run("sprint 60"), "text_display text <#999999>0<#67c655>4<#999999>:<#ffc400>5<#ff10d0>9\n");
        // A total of 60 + 17640 = 17700 ticks is 295 s, so 5 seconds remain. Each digit at zero is
        // grey.
        assertShows(run("sprint 17640"), "text_display text <#999999>0<#999999>0<#999999>:<#999999>0<#d14cb7>5\n");
    }

    @Test
    @Order(2)
    void atZeroTheDisplayGoesAndEveryPlayerIsLiftedAndStripped() {
        // The last 300 ticks reach zero.
        String end = run("sprint 300");
        assertShows(end, "text_display killed", "Holder gained minecraft:levitation 3 60000t", "Bystander gained mysticsmpgems:block_remove_aura 0 60000t",
                "Holder gained minecraft:resistance 255 60000t", "sound minecraft:field_14981 to Bystander");
        // Holder's inventory is emptied, so the state shows no slot lines.
        assertFalse(run("state Holder").contains("slot"));
        String cleared = run("setblock 1 66 0 stone", "setblock 0 66 1 bedrock", "tick");
        // The aura turns the stone at 1 66 0 into air, with particles, but leaves the bedrock.
        assertShows(cleared, "block 1 66 0 is now air", "particle field_11251 x5 at 1.50 66.50 0.50");
        assertFalse(cleared.contains("block 0 66 1 is now air"), cleared);
    }
}
