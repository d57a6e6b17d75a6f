// Stand-in for Minecraft's SkeletonEntity (class_1613): only what the mod and the host call. Like the game's, it targets the nearest
// player within 16 blocks when it has none.
package net.minecraft;

import java.util.EnumSet;

public class class_1613 extends class_1308 {
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
        // It never shoots in this stub; Minecraft's skeleton draws its bow at its target.
        class_1352 targetNearestPlayer = new class_1352() {
            @Override
            public boolean method_6264() {
                return method_5968() == null && nearestPlayer() != null;
            }

            @Override
            public boolean method_6266() {
                return method_5968() != null && method_5968().method_5805();
            }

            @Override
            public void method_6268() {
                if (method_5968() == null) {
                    method_5980(nearestPlayer());
                }
            }
        };
        targetNearestPlayer.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
        field_6185.method_6277(2, targetNearestPlayer);
    }

    private class_1657 nearestPlayer() {
        class_1657 nearest = null;
        for (class_1657 player : world.method_18456()) {
            if (player.method_5805() && player.method_5858(this) <= 16 * 16 && (nearest == null || player.method_5858(this) < nearest.method_5858(this))) {
                nearest = player;
            }
        }
        return nearest;
    }
}
