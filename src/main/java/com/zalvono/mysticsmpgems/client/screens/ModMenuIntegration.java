/*
 * Lets Mod Menu open the mod's settings screen: the returned factory builds a MysticSettingsScreen
 * whose title comes from a translatable key.
 */
package com.zalvono.mysticsmpgems.client.screens;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * Mod menu entry point: its config button opens the settings screen.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The parent screen handed in is ignored; the new screen gets only the translated title.
        return parent -> new MysticSettingsScreen(class_2561.method_43471("text.mysticsmpgems.settings"));
    }
}
