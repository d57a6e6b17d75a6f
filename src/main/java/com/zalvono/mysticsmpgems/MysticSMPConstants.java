/*
 * Keeps the mod id and builds two ids from it, with the paths ability and gem_sync.
 */
package com.zalvono.mysticsmpgems;

import net.minecraft.class_2960;

public class MysticSMPConstants {
    public static final String MOD_ID = "mysticsmpgems";

    public static final class_2960 ABILITY_PACKET_ID = class_2960.method_60655(MOD_ID, "ability");
    public static final class_2960 GEM_SYNC_PACKET_ID = class_2960.method_60655(MOD_ID, "gem_sync");
}
