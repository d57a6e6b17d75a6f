/*
 * A player whose blue_gem or rainbow_gem flag is set can draw a bow with no ammo, and releasing it
 * fires a WaterArrowEntity instead. The use hook steps in only when no ammo is found; otherwise
 * the original use method runs. The release hook handles every flagged player: it spawns the water
 * arrow on the server and cancels the original release, so that body never runs for them, even if
 * they carry arrows.
 */
package com.zalvono.mysticsmpgems.mixin;

import com.zalvono.mysticsmpgems.entities.WaterArrowEntity;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1753.class)
public abstract class BowItemMixin {

    @Shadow
    public abstract int method_7881(class_1799 stack, class_1309 entity);

    /**
     * This is an extra speed factor. Launch speed is velocity * 3.0 * 1.2, so a full pull of
     * velocity 1.0 gives 3.6.
     */
    private static final float velocityMultiplier = 1.2f;

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void allowUseWithoutArrows(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 itemStack = user.method_5998(hand);

        // Check if player has either gem
        boolean hasSpecialItem = GemData.getGemExistence((IEntityDataSaver) user, "blue_gem") ||
                GemData.getGemExistence((IEntityDataSaver) user, "rainbow_gem");

        // Check if player has arrows normally
        boolean hasArrows = !user.method_18808(itemStack).method_7960();

        // This only applies when the player is flagged and the ammo lookup returns an empty stack.
        // In every other case the original use method runs unchanged.
        if (hasSpecialItem && !hasArrows) {
            // Allow using the bow even without arrows
            user.method_6019(hand);
            // Setting a return value cancels the rest of the original use method and returns this
            // result instead.
            cir.setReturnValue(class_1269.field_21466);
        }
    }

    @Inject(method = "onStoppedUsing", at = @At("HEAD"), cancellable = true)
    private void onStoppedUsing(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfoReturnable<Boolean> cir) {
        if (user instanceof class_1657 player) {
            // Check if player has either gem
            if (GemData.getGemExistence((IEntityDataSaver) user, "blue_gem") ||
                    GemData.getGemExistence((IEntityDataSaver) user, "rainbow_gem")) {

                // The arrow is spawned only when the world's client flag is false. Both sides
                // still reach the cancel below.
                if (!world.field_9236) {
                    WaterArrowEntity waterArrow = new WaterArrowEntity(world, player, new class_1799(class_1802.field_8107), stack);

                    // Draw time is the maximum use time minus the ticks left.
                    // class_1753.method_7722 turns that into a velocity, and a velocity under 0.1
                    // spawns nothing.
                    int useTicks = this.method_7881(stack, user) - remainingUseTicks;
                    float velocity = class_1753.method_7722(useTicks);

                    if (velocity >= 0.1F) {
                        // A velocity of 1.0 or more marks the arrow critical.
                        boolean critical = velocity >= 1.0F;

                        if (critical) {
                            waterArrow.method_7439(true);
                        }

                        // The arrow is launched along the player's two rotation angles with a
                        // divergence of 0.2. For example, a velocity of 0.5 gives a speed of 0.5 *
                        // 3.0 * 1.2 = 1.8.
                        waterArrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, velocity * 3.0F * velocityMultiplier, 0.2F);
                        world.method_8649(waterArrow);
                        // The pitch is 1 / (r * 0.4 + 1.2) + velocity * 0.5, where r comes from
                        // the world's random source, so a fuller pull sounds higher.
                        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + velocity * 0.5F);
                    }
                }

                // This value is returned for every flagged player, even on the client or after a
                // pull too weak to shoot.
                cir.setReturnValue(true);
            }
        }
    }
}
