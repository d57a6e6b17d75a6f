/*
 * Handles ability requests sent by clients. Each packet names an ability key, which is looked up
 * to find a gem item. If the sending player owns that gem and the ability's cooldown has run out,
 * the gem's primary or secondary ability runs; otherwise the player gets a cooldown message.
 * Packets whose key maps to no gem, or whose gem the player lacks, are ignored without a reply.
 */
package com.zalvono.mysticsmpgems.managers;

import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.packets.AbilityPacket;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;

public class AbilityPacketManager {

    public static void registerAbilityPackets() {
        // The payload type must be registered for client-to-server play before the receiver below
        // can be bound to its ID.
        PayloadTypeRegistry.playC2S().register(AbilityPacket.ID, AbilityPacket.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(AbilityPacket.ID, (payload, context) -> {

            final String ABILITY_KEY = payload.abilityKey();
            // An unknown key gives null here, which makes the whole handler do nothing.
            final GemItem GEM_ITEM = GemItemGroup.gemAbilities.get(ABILITY_KEY);
            boolean isSecondary = false;

            // Any key containing "secondary" anywhere selects the secondary ability; every other
            // key runs the primary one.
            if(ABILITY_KEY.contains("secondary")){
                isSecondary = true;
            }

            if(GEM_ITEM != null && GemData.getGemExistence((IEntityDataSaver) context.player(), GEM_ITEM.GEM_ID)) {
                // This check reads the cooldown stored under the key the client sent; zero or
                // below means the ability is ready.
                if (GemData.getAbilityCooldown((IEntityDataSaver) context.player(), ABILITY_KEY) <= 0) {
                    if(isSecondary){
                        GEM_ITEM.executeAbilitySecondary(context.player(), context.server());
                    }
                    else{
                        GEM_ITEM.executeAbilityPrimary(context.player(), context.server());
                    }
                } else {

                    //player has a gem in their list, but ability on cooldown.
                    if(isSecondary){
                        // The number shown reads the cooldown under the gem's own secondary key
                        // and divides it by 60 with integer division, so a stored 150 displays as
                        // 2.
                        final class_2561 MESSAGE = class_2561.method_43471("item.mysticsmpgems." + GEM_ITEM.GEM_ID)
                                .method_10852(class_2561.method_43471("text.mysticsmpgems.on_cooldown_secondary")
                                        .method_27693(String.valueOf((GemData.getAbilityCooldown((IEntityDataSaver) context.player(), GEM_ITEM.ABILITY_SECONDARY_KEY) / 60)))
                                        .method_10852(class_2561.method_43471("text.mysticsmpgems.on_cooldown_seconds")));

                        context.player().method_64398(MESSAGE);
                    } else {
                        // Same message as above, but it uses the primary cooldown key and the
                        // primary cooldown text.
                        final class_2561 MESSAGE = class_2561.method_43471("item.mysticsmpgems." + GEM_ITEM.GEM_ID)
                                .method_10852(class_2561.method_43471("text.mysticsmpgems.on_cooldown")
                                        .method_27693(String.valueOf((GemData.getAbilityCooldown((IEntityDataSaver) context.player(), GEM_ITEM.ABILITY_KEY) / 60)))
                                        .method_10852(class_2561.method_43471("text.mysticsmpgems.on_cooldown_seconds")));

                        context.player().method_64398(MESSAGE);
                    }

                }
            }
        });
    }

}
