/*
 * Defines an effect that, for a player holder, replaces each block in the 3x3 layer two blocks
 * above the player's block position with air and spawns particles there. Air and bedrock are left
 * in place. The apply check returns true for any duration and amplifier, so the clearing repeats
 * while the effect lasts. A holder that is not a player reaches only the superclass call.
 */
package com.zalvono.mysticsmpgems.auras;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class BlockRemoveAura extends class_1291 {

    public BlockRemoveAura() {
        super(class_4081.field_18272, 0x111111);
    }


    /**
     * Returning true regardless of duration or amplifier lets the update method below run on every
     * check rather than at intervals.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always apply
        return true;
    }

    @Override
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        if (entity instanceof class_1657 player) {
            class_2338 playerPos = player.method_24515();
            // The layer sits two above the player's block y, so a player at y 64 clears y 66; the
            // amplifier changes neither height nor size.
            int playerHeadY = playerPos.method_10264()+2;

            // Clear a 3x3 area above the player's head
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    // x and z each run from -1 to 1, giving nine positions centred on the player's
                    // column; at x 10, z -3 that covers x 9..11 and z -4..-2.
                    class_2338 targetPos = new class_2338(
                            playerPos.method_10263() + x,
                            playerHeadY,
                            playerPos.method_10260() + z
                    );

                    class_2680 blockState = world.method_8320(targetPos);

                    // Skip if it's already air or bedrock
                    if (!blockState.method_26215() && !blockState.method_27852(class_2246.field_9987)) {
                        // Remove the block
                        world.method_8501(targetPos, class_2246.field_10124.method_9564());

                        // Add particles
                        world.method_65096(
                                class_2398.field_11251,
                                targetPos.method_10263() + 0.5,
                                targetPos.method_10264() + 0.5,
                                targetPos.method_10260() + 0.5,
                                5,  // particle count
                                0.3, // spread x
                                0.3, // spread y
                                0.3, // spread z
                                0.1  // speed
                        );
                    }
                }
            }
        }

        return super.method_5572(world, entity, amplifier);
    }

}
