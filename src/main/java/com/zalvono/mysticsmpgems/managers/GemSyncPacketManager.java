/*
 * Registers the server-to-client gem sync payload and sends a single player a map of gem data
 * lists keyed by string.
 */
package com.zalvono.mysticsmpgems.managers;

import com.zalvono.mysticsmpgems.packets.GemSyncPacket;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class GemSyncPacketManager {

    public static void sendGemDataToClient(class_3222 player, Map<String, List<GemSyncPacket.GemData>> dictionary) {
        ServerPlayNetworking.send(player, new GemSyncPacket(dictionary));
    }

    /**
     * This must run before sendGemDataToClient, because the payload ID needs a registered codec
     * before it can be sent.
     */
    public static void registerGemSyncPacket(){
        PayloadTypeRegistry.playS2C().register(GemSyncPacket.ID, GemSyncPacket.CODEC);
    }

}
