/*
 * Creates sound events whose IDs sit in the mod's namespace, registers each one under that same
 * ID, and keeps the registered handle in a static field for other code to play.
 */
package com.zalvono.mysticsmpgems.sounds;

import com.zalvono.mysticsmpgems.MysticSMPConstants;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * The mod's sound events; GEM_BREAK stays null until registerSounds runs.
 */
public class GemSounds {

    public static class_3414 GEM_BREAK = null;

    public static void registerSounds() {
        GEM_BREAK = registerSound("gem_break");
    }

    private static class_3414 registerSound(String name) {
        class_2960 id = class_2960.method_60655(MysticSMPConstants.MOD_ID, name);
        // The event is built from the ID it is registered under, so its sound name and its
        // registry key always match.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
