package com.zalvono.mysticsmpgems.entities.goals;

import com.zalvono.mysticsmpgems.gems.PurpleGem;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1613;

public class AvoidTargetGoal extends class_1352 {
    private final class_1613 skeleton;

    public AvoidTargetGoal(class_1613 skeleton) {
        this.skeleton = skeleton;
        // Declares the flag it controls so the goal selector won't run it alongside conflicting
        // goals.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        return PurpleGem.isSummonedSkeleton(skeleton.method_5667());
    }

    @Override
    public boolean method_6266() {
        // Continue as long as this is still a summoned skeleton
        return PurpleGem.isSummonedSkeleton(skeleton.method_5667());
    }

    @Override
    public void method_6268() {
        class_1309 currentTarget = skeleton.method_5968();
        if (currentTarget != null && shouldAvoidTarget(currentTarget)) {
            // Clears the target each tick it is an ally, so the skeleton cannot keep aiming at
            // one.
            skeleton.method_5980(null);
        }
    }

    private boolean shouldAvoidTarget(class_1309 target) {
        UUID skeletonUuid = skeleton.method_5667();
        UUID targetUuid = target.method_5667();

        // First check if the skeleton has an owner
        UUID ownerUuid = PurpleGem.getSkeletonOwner(skeletonUuid);
        if (ownerUuid == null) {
            // Without a recorded owner nothing is treated as an ally.
            return false;
        }

        // Check if target is the skeleton's direct owner
        if (targetUuid.equals(ownerUuid)) {
            return true;
        }

        // Check if target is owned by the skeleton's owner
        return PurpleGem.isSkeletonOwnedBy(targetUuid, ownerUuid);
    }
}
