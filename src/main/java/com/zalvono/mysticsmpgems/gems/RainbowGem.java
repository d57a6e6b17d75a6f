/*
 * Grants the passive of every other registered gem, and withdraws those passives when this gem's
 * own passive stops.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.util.AbilityAvailabilityUtil;

import net.minecraft.class_1259;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RainbowGem extends GemItem {
  public RainbowGem() {
    super("rainbow_gem", "rainbow_ability", false, class_1259.class_1260.field_5786, "");
  }

  @Override
  public void executeAbilityPassive(class_3222 player, MinecraftServer server) {
    // Entries with this gem's own GEM_ID are skipped, because calling this passive from itself
    // would recurse without end; null lookups are skipped as well.
    for (String itemId : GemItemGroup.gemItems.keySet()) {
      GemItem gemItem = GemItemGroup.gemItems.get(itemId);
      if (gemItem != null && !gemItem.GEM_ID.equals(GEM_ID)) {
        gemItem.executeAbilityPassive(player, server);
      }
    }
  }

  @Override
  public void stopAbilityPassive(class_3222 player, MinecraftServer server) {
    // Gems the player still holds keep the passive that their own tick just applied.
    for (String itemId : GemItemGroup.gemItems.keySet()) {
      GemItem gemItem = GemItemGroup.gemItems.get(itemId);
      // Each check builds a fresh stack of that gem's item, and this gem's own GEM_ID is skipped
      // for the same reason as in the passive.
      if (gemItem != null && !gemItem.GEM_ID.equals(GEM_ID)
          && !AbilityAvailabilityUtil.scanPlayerInventory(player, new class_1799(gemItem.asItem()))) {
        gemItem.stopAbilityPassive(player, server);
      }
    }
  }

  @Override
  public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {}

  @Override
  public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {}
}
