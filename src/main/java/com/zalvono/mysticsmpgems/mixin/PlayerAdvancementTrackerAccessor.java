/*
 * This accessor exposes the advancement tracker's owner field, which AdvancementMixin uses to find
 * the server player who is being granted a criterion.
 */
package com.zalvono.mysticsmpgems.mixin;

import net.minecraft.class_2985;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2985.class)
public interface PlayerAdvancementTrackerAccessor {
    @Accessor("owner")
    class_3222 getOwner();
}
