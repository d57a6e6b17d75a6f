/*
 * Registers three aura objects in a game registry under the mysticsmpgems namespace and keeps the
 * registered results in static fields.
 */
package com.zalvono.mysticsmpgems.managers;

import com.zalvono.mysticsmpgems.auras.BlockRemoveAura;
import com.zalvono.mysticsmpgems.auras.FallingAura;
import com.zalvono.mysticsmpgems.auras.SlownessAura;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AuraManager {

    /**
     * All three fields stay null until registerAuras runs, so it must run before anything reads
     * them, such as EndCountdownManager's registry lookup of BLOCK_REMOVE_AURA.
     */
    public static class_1291 BLOCK_REMOVE_AURA = null;
    public static class_1291 FALLING = null;
    public static class_1291 SLOWNESS_AURA = null;
    public static void registerAuras(){

        BLOCK_REMOVE_AURA = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("mysticsmpgems", "block_remove_aura"), new BlockRemoveAura());
        FALLING = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("mysticsmpgems", "falling"), new FallingAura());
        SLOWNESS_AURA = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("mysticsmpgems", "slowness_aura"), new SlownessAura());

    }

}
