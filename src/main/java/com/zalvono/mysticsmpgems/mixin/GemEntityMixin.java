package com.zalvono.mysticsmpgems.mixin;

import com.zalvono.mysticsmpgems.util.WorldEditAdapter;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applied to item entities so items near the altar never reach despawn age.
 */
@Mixin(class_1542.class)
public abstract class GemEntityMixin extends class_1297 {

    /**
     * The item's own despawn counter; the item despawns once it reaches 6000.
     */
    @Shadow
    private int field_7204;

    public GemEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    public void preventDespawnNearLocation(CallbackInfo ci) {

        // Get the item entity
        class_1542 item = (class_1542)(Object)this;

        // Distance from spawn location
        double distanceSq = item.method_5649(WorldEditAdapter.altarLocation.method_10263(), WorldEditAdapter.altarLocation.method_10264(), WorldEditAdapter.altarLocation.method_10260());

        // Reset the age counter to 0 if within 5 blocks
        if (distanceSq < 25) { // 5 blocks squared
            // Age is reset on every tick inside the 5-block radius, so the item stays
            // indefinitely; the check covers every world, not only the altar's.
            field_7204 = 0;
        }
    }
}
