package com.zalvono.mysticsmpgems.util;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class InventoryUtil {
    /**
     * Puts the stack into the first empty slot of the main inventory, hotbar included; false when
     * every slot is taken and nothing was added.
     */
    public static boolean addItemToInventory(class_3222 player, class_1799 stack) {
        List<class_1799> main = player.method_31548().field_7547;
        for (int slot = 0; slot < main.size(); slot++) {
            // Only empty slots count: a partly filled stack of the same item is never topped up,
            // and the caller's stack goes in as it is.
            if (main.get(slot).method_7960()) {
                main.set(slot, stack);
                return true;
            }
        }
        return false;
    }
}
