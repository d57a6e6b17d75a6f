/*
 * These methods search a player's main inventory list and then the offhand list for a stack of the
 * same item as the probe stack. One reports whether any such stack exists; the other returns the
 * damage of the first stack found.
 */
package com.zalvono.mysticsmpgems.util;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityAvailabilityUtil {
    public static boolean scanPlayerInventory(class_1657 player, class_1799 itemStack) {

        // Main inventory, including the hotbar
        for (class_1799 stack : player.method_31548().field_7547) {
            // Only the probe stack's item is compared, not its count or other data.
            if (stack.method_31574(itemStack.method_7909())) {
                return true;
            }
        }

        // Offhand
        for (class_1799 stack : player.method_31548().field_7544) {
            if (stack.method_31574(itemStack.method_7909())) {
                return true;
            }
        }

        // Item not found
        return false;
    }

    public static int getGemDamage(class_1657 player, class_1799 itemStack) {

        // Main inventory, including the hotbar
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_31574(itemStack.method_7909())) {
                return stack.method_7919();
            }
        }

        // Offhand
        for (class_1799 stack : player.method_31548().field_7544) {
            if (stack.method_31574(itemStack.method_7909())) {
                return stack.method_7919();
            }
        }

        // The result is also 0 for an undamaged stack, so this value alone cannot tell absence
        // from zero damage.
        return 0;
    }
}
