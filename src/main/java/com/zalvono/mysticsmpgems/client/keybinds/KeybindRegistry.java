/*
 * Creates one client key binding per gem ability listed in GemItemGroup.gemItems, and on each
 * client tick turns presses of those bindings into AbilityPacket messages that carry the ability
 * key. registerKeybinds walks the gem map and derives a name suffix from each gem id.
 * registerGemAbilityKeyBinding registers the binding, records it in keyBindings and adds a tick
 * listener for it.
 */
package com.zalvono.mysticsmpgems.client.keybinds;

import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.packets.AbilityPacket;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeybindRegistry {
    private static Map<String, class_304> keyBindings = new HashMap<>();

    public static void registerKeybinds() {
        for (String gem_item_id : GemItemGroup.gemItems.keySet()) {
            GemItem RegisteredGemItem = GemItemGroup.gemItems.get(gem_item_id);
            if (RegisteredGemItem.GEM_ID.equals("rainbow_gem")) {
                continue;
            }
            // replace strips every "_gem", so "cyan_gem" gives "cyan", and a secondary ability
            // gets "cyan2" in its key name.
            String gem_color = RegisteredGemItem.GEM_ID.replace("_gem", "");
            if (RegisteredGemItem.secondary) {
                registerGemAbilityKeyBinding(RegisteredGemItem.ABILITY_SECONDARY_KEY, gem_color + "2");
            }
            registerGemAbilityKeyBinding(RegisteredGemItem.ABILITY_KEY, gem_color);
        }
    }

    public static void registerGemAbilityKeyBinding(String ability_key, String gem_color) {
        class_304 keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mysticsmpgems.ability." + gem_color,
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.mysticsmpgems.gems"
        ));
        keyBindings.put(ability_key, keyBinding);
        // Each binding gets its own listener, and the while loop drains every press queued since
        // the last tick, sending one packet per press; all bindings start on GLFW_KEY_G.
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            while (keyBinding.method_1436()) {
                System.out.println("Pressed key for ability: " + ability_key);
                ClientPlayNetworking.send(new AbilityPacket(ability_key));
            }
        });
    }
}
