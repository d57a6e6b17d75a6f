/*
 * Client entry point. It loads the gem display config, registers keybinds and the gem sync
 * receiver, gives WATER_ARROW a class_954 renderer, and adds GemRendererFeature to every
 * living-entity renderer that is a class_1007.
 */
package com.zalvono.mysticsmpgems.client;

import com.zalvono.mysticsmpgems.MysticSMPGems;
import com.zalvono.mysticsmpgems.client.config.MysticConfigManager;
import com.zalvono.mysticsmpgems.client.keybinds.KeybindRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_10055;
import net.minecraft.class_3883;
import net.minecraft.class_591;
import net.minecraft.class_954;

@Environment(EnvType.CLIENT)
public class MysticSMPGemsClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Loaded first, so the settings are in place before any receiver or renderer registered
		// below can run.
		MysticConfigManager.loadConfig();

		KeybindRegistry.registerKeybinds();
		GemSyncPacketReceiver.registerPacketReceiver();

		EntityRendererRegistry.register(MysticSMPGems.WATER_ARROW, class_954::new);

		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
			if (entityRenderer instanceof class_1007) {
				// The unchecked cast holds only because the instanceof check lets just class_1007
				// renderers through.
				registrationHelper.register(new GemRendererFeature((class_3883<class_10055, class_591>) entityRenderer));
			}
		});

	}
}
