/*
 * Base type for each gem. The constructor derives ability keys and a per-gem boolean game rule
 * from the gem id, then registers one item and adds the gem to GemItemGroup's shared static maps
 * and list. Because of this, constructing any subclass changes global state. ServerTickHandler and
 * ItemDestructionHandler later find gems through those maps by registry id string. Subclasses
 * supply the passive, primary and secondary abilities, while damage adds one point of wear to a
 * matching stack on a player.
 */
package com.zalvono.mysticsmpgems.items;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.sounds.GemSounds;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1259;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public abstract class GemItem {
    public String GEM_ID;
    public String ABILITY_KEY;
    public String ABILITY_SECONDARY_KEY;
    public class_1259.class_1260 BOSSBAR_COLOR;
    public String advancementKey;
    public class_1928.class_4313<class_1928.class_4310> ADVANCEMENT_AVAILABLE;
    private class_1792 item;
    public boolean secondary;

    public GemItem(String gemId, String abilityKey, boolean secondary, class_1259.class_1260 bossbarColor, String advancementKey) {
        this.GEM_ID = gemId;
        this.ABILITY_KEY = abilityKey;
        // The secondary key is always derived, even when secondary is false, and registerItem maps
        // both keys to this gem in gemAbilities.
        this.ABILITY_SECONDARY_KEY = abilityKey + "_secondary";
        this.secondary = secondary;
        this.BOSSBAR_COLOR = bossbarColor;
        this.advancementKey = advancementKey;
        // Example: gemId "fire_gem" becomes "fire", then "Fire", giving the rule name
        // "mysticFireAdvancementAvailable". Every "_gem" is removed, and substring(0, 1) throws on
        // an empty remainder, so gemId needs at least one other character.
        String gemColor = gemId.replace("_gem", "");
        String gemColorFirstLetter = gemColor.substring(0, 1).toUpperCase() + gemColor.substring(1);
        // One boolean rule per gem, defaulting to true and registered at construction time.
        this.ADVANCEMENT_AVAILABLE = GameRuleRegistry.register(
                "mystic" + gemColorFirstLetter + "AdvancementAvailable",
                class_1928.class_5198.field_24100,
                GameRuleFactory.createBooleanRule(true)
        );

        // Runs last because registerItem reads GEM_ID, ABILITY_KEY and ABILITY_SECONDARY_KEY,
        // which must already be set.
        registerItem();
    }

    public abstract void executeAbilityPassive(class_3222 sender, MinecraftServer server);

    public abstract void stopAbilityPassive(class_3222 sender, MinecraftServer server);

    public abstract void executeAbilityPrimary(class_3222 sender, MinecraftServer server);

    public abstract void executeAbilitySecondary(class_3222 sender, MinecraftServer server);

    public class_1792 asItem() {
        return item;
    }

    private void registerItem() {
        // The id string is "mysticsmpgems:" plus GEM_ID, for example "mysticsmpgems:fire_gem", and
        // its toString is the key stored in gemItems.
        class_2960 itemId = class_2960.method_60655("mysticsmpgems", GEM_ID);

        // Keeps the value the registry call returns, so asItem hands back that instance.
        this.item = class_2378.method_10230(
                class_7923.field_41178,
                itemId,
                new class_1792(new class_1792.class_1793()
                        .method_63686(class_5321.method_29179(class_7924.field_41197, itemId))
                        .method_24359()
                        .method_7889(1)
                        .method_7895(3))
        );

        // Entries are added in construction order, which fixes the group's icon (the first stack)
        // and its display order.
        GemItemGroup.items.add(new class_1799(this.item));
        GemItemGroup.gemItems.put(itemId.toString(), this);
        GemItemGroup.gemAbilities.put(ABILITY_KEY, this);
        GemItemGroup.gemAbilities.put(ABILITY_SECONDARY_KEY, this);
    }


    /**
     * Returns true only when a matching stack passing method_7963 was found and worn by one point.
     * It returns false when the MYSTIC_GEMS_BREAKABLE rule is off or no such stack exists.
     */
    public boolean damage(class_1792 gemType, class_1657 player, class_3218 serverWorld) {
        if (!serverWorld.method_64395().method_8355(MysticGameruleRegistry.MYSTIC_GEMS_BREAKABLE)) {
            return false;
        }
        int inventorySlot = -1;
        class_1799 gemStack = null;

        // The search order is main hand, then off hand, then inventory slots from 0 upward, and
        // the first match wins.
        if (player.method_6047().method_31574(gemType)) {
            inventorySlot = player.method_31548().field_7545;
            gemStack = player.method_6047();
        } else if (player.method_6079().method_31574(gemType)) {
            inventorySlot = 40;
            gemStack = player.method_6079();
        } else {
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_31574(gemType)) {
                    inventorySlot = i;
                    gemStack = stack;
                    break;
                }
            }
        }

        if (gemStack != null && gemStack.method_7963()) {
            System.out.println("Damaging gem item: " + gemStack.method_7909().method_63680().getString());

            // Apply damage to the gem
            gemStack.method_7974(gemStack.method_7919() + 1);

            // The break sound plays once wear reaches method_7936. The stack is not removed here.
            if (gemStack.method_7919() >= gemStack.method_7936()) {
                player.method_37908().method_43128(
                        null,
                        player.method_23317(),
                        player.method_23318(),
                        player.method_23321(),
                        GemSounds.GEM_BREAK,
                        class_3419.field_15248,
                        0.8f,
                        1.0f
                );
            }

            // Also returns true when this hit is the one that reached the limit.
            return true;
        }

        return false;
    }

}
