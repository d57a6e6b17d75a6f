/*
 * When the tracker's grantCriterion method is called, this mixin gives the owning player a gem
 * whose advancementKey equals the advancement's id. The player comes from
 * PlayerAdvancementTrackerAccessor and the gems from GemItemGroup.gemItems. The gem is handed out
 * only while that gem's ADVANCEMENT_AVAILABLE game rule is on, and the rule is switched off once
 * the item fits in the inventory.
 */
package com.zalvono.mysticsmpgems.mixin;

import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.util.InventoryUtil;

import net.minecraft.class_1799;
import net.minecraft.class_2985;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public class AdvancementMixin {

    /**
     * The hook runs at HEAD on every call, before the original body. It never sets a return value,
     * so the original method runs and returns as usual.
     */
    @Inject(method = "grantCriterion", at = @At("HEAD"))
    private void onAdvancementGrant(class_8779 advancement, String criterionName, CallbackInfoReturnable<Boolean> cir) {
        // Get the player using our accessor interface
        class_2985 tracker = (class_2985)(Object)this;
        PlayerAdvancementTrackerAccessor accessor = (PlayerAdvancementTrackerAccessor)tracker;
        class_3222 player = accessor.getOwner();

        if (player != null) {
            MinecraftServer server = player.method_5682();
            if (server != null) {
                // The game rules are read from the server world whose key matches the player's
                // current world.
                class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());

                String advancementId = advancement.comp_1919().toString();

                // Iterate through all registered gems to find matching advancement
                for (String gemName : GemItemGroup.gemItems.keySet()) {
                    GemItem gemItem = GemItemGroup.gemItems.get(gemName);

                    // Gems without an advancementKey are skipped. Matching is an exact string
                    // comparison with the advancement's id.
                    if (gemItem.advancementKey != null && gemItem.advancementKey.equals(advancementId)) {
                        // Found matching gem
                        if (playerWorld.method_64395().method_8355(gemItem.ADVANCEMENT_AVAILABLE)) {
                            // Try to add item to inventory
                            if (InventoryUtil.addItemToInventory(player, new class_1799(gemItem.asItem(), 1))) {
                                // If successful, disable the gamerule to prevent duplicates
                                playerWorld.method_64395().method_20746(gemItem.ADVANCEMENT_AVAILABLE).method_20758(false, server);
                            }
                        }
                        // The loop stops at the first gem that matches, even if its rule was off
                        // or the inventory was full, so at most one gem is tried per grant.
                        break;
                    }
                }
            }
        }
    }
}
