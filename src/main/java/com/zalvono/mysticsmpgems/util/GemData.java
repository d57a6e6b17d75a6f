/*
 * Per-entity integer cooldowns and boolean flags are read and written in the tag from
 * IEntityDataSaver.getPersistentData, keyed by strings the caller supplies. Cooldowns, ability
 * flags and gem flags share one key space, so writing one kind of value under a key already used
 * by another replaces it.
 */
package com.zalvono.mysticsmpgems.util;

import net.minecraft.class_2487;

public class GemData {
    public static int setAbilityCooldown(IEntityDataSaver player, int cooldown, String abilityKey) {
        class_2487 nbt = player.getPersistentData();
        nbt.method_10569(abilityKey, cooldown);
        // The stored value is returned unchanged to the caller.
        return cooldown;
    }

    public static int getAbilityCooldown(IEntityDataSaver player, String abilityKey) {
        class_2487 nbt = player.getPersistentData();
        return nbt.method_10550(abilityKey);
    }

    public static void decreaseAbilityCooldown(IEntityDataSaver player, String abilityKey) {
        class_2487 nbt = player.getPersistentData();
        int cooldown = nbt.method_10550(abilityKey);

        // Ensure cooldown doesn't go below 0
        if (cooldown > 0) {
            cooldown -= 1;
            nbt.method_10569(abilityKey, cooldown);
       }
    }

    public static void setAbilityActive(IEntityDataSaver player, String abilityKey, boolean active) {
        class_2487 nbt = player.getPersistentData();
        nbt.method_10556(abilityKey, active);
    }

    public static boolean getAbilityActive(IEntityDataSaver player, String abilityKey) {
        class_2487 nbt = player.getPersistentData();
        return nbt.method_10577(abilityKey);
    }

    public static void setGemExistence(IEntityDataSaver player, String gemKey, boolean value) {
        class_2487 nbt = player.getPersistentData();
        nbt.method_10556(gemKey, value);
    }

    public static boolean getGemExistence(IEntityDataSaver player, String gemKey) {
        class_2487 nbt = player.getPersistentData();
        // When rainbow_gem is present and true, every gemKey reports true, including keys that no
        // gem uses.
        if (nbt.method_10545("rainbow_gem") && nbt.method_10577("rainbow_gem")) {
            return true; // Rainbow gem grants all abilities
        }
        return nbt.method_10577(gemKey);
    }
}
