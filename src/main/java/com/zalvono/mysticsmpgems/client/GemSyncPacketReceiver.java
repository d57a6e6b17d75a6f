package com.zalvono.mysticsmpgems.client;

import com.zalvono.mysticsmpgems.packets.GemSyncPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class GemSyncPacketReceiver {

    /**
     * Keyed by player name; the whole map is replaced on each sync rather than merged.
     */
    public static Map<String, List<GemSyncPacket.GemData>> PLAYER_GEM_DATA = new HashMap<>();

    public static void registerPacketReceiver() {


        // Every gem sync packet overwrites the full client-side view of all players' gems.
        ClientPlayNetworking.registerGlobalReceiver(GemSyncPacket.ID, (payload, context) -> {
            PLAYER_GEM_DATA = payload.gems();
        });

    }

}
