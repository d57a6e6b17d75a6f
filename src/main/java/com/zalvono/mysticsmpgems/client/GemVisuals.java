package com.zalvono.mysticsmpgems.client;

import com.zalvono.mysticsmpgems.client.config.MysticConfigManager;
import com.zalvono.mysticsmpgems.items.GemItemGroup;
import com.zalvono.mysticsmpgems.packets.GemSyncPacket;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class GemVisuals {

    /**
     * Builds item stacks from the last synced gem data for this player and draws them in a circle.
     */
    public static void renderFloatingItems(class_10055 player, class_4587 matrixStack, int light) {


        if (!MysticConfigManager.renderGems)
            return;


        class_310 client = class_310.method_1551();


        // Compares against the local player's name, which is the same key used in the sync map.
        if (player.field_53529.equals(client.field_1724.method_5477().getString()) && !MysticConfigManager.renderOwnGems) {
            return;

        }

        // Skip rendering while a screen is open
        if (client.field_1755 != null)
            return;

        // Get vertex consumer
        class_4597.class_4598 immediate = client.method_22940().method_23000();

        // Stays empty when no data is present, in which case renderFloatingGems returns early.
        List<class_1799> itemStackList = new ArrayList<>();


        if (GemSyncPacketReceiver.PLAYER_GEM_DATA != null) {
            // A player absent from the map, as before the first sync, has no gems to draw.
            List<GemSyncPacket.GemData> playerGems = GemSyncPacketReceiver.PLAYER_GEM_DATA.getOrDefault(player.field_53529, List.of());
            for (GemSyncPacket.GemData gemData : playerGems) {
                class_2960 itemId = class_2960.method_60655("mysticsmpgems", gemData.name());
                // Gem items are looked up by full id string, e.g. "mysticsmpgems:" followed by the
                // synced name.
                class_1799 gem = new class_1799(GemItemGroup.gemItems.get(itemId.toString()).asItem());
                // Synced damage is copied onto the stack so durability is visible on the floating
                // model.
                gem.method_7974(gemData.damage());
                itemStackList.add(gem);
            }
        }
        // Render floating items

        renderFloatingGems(player, itemStackList, matrixStack, immediate, light);


        // Draw any remaining items
        immediate.method_22993();
    }

    /**
     * Places each gem on a rotating circle at the configured radius and height, facing the
     * player's centre.
     */
    public static void renderFloatingGems(class_10055 player, List<class_1799> gems, class_4587 matrixStack,
                                          class_4597 vertexConsumerProvider, int light) {

        class_310 client = class_310.method_1551();
        class_918 itemRenderer = client.method_1480();

        if (gems.isEmpty()) return;


        // Partial tick is added so the rotation stays smooth between game ticks.
        float ticks = player.field_53328 + client.method_61966().method_60637(true);

        // Calculate offset around the player
        int itemCount = gems.size();
        // Config values are clamped below: radius to 0.3..1.0 and height to -1.4..1.4.
        double radius = MysticConfigManager.gemRadius;
        double height = MysticConfigManager.gemHeight;

        // Clamp radius and height
        if (radius <= 0.3) {
            radius = 0.3;
        }
        if (radius >= 1.0) {
            radius = 1.0;
        }
        if (height >= 1.4) {
            height = 1.4;
        }
        if (height <= -1.4) {
            height = -1.4;
        }

        // A lone gem held at a height of 0.6 or more sits almost directly overhead instead of
        // orbiting.
        if (gems.size() == 1 && !MysticConfigManager.singleGemCircle) {
            if (height >= 0.6)
                radius = 0.001;
        }

        // Gems are spaced 2π/n apart; with 4 gems they sit 90° apart, and at rotation speed 1 the
        // whole ring advances 1 radian every 40 ticks.
        for (int i = 0; i < itemCount; i++) {
            // Calculate angle for each gem (evenly spaced in a circle)
            double angle = (double) i / itemCount * Math.PI * 2 + ticks / 40.0f * MysticConfigManager.gemRotationSpeed;

            // Calculate x and z offsets for a circle around the player
            double xOffset = Math.cos(angle) * radius;
            double zOffset = Math.sin(angle) * radius;

            // Calculate forward vector from center to gem position
            Vector3f forwardVector = new Vector3f((float) -xOffset, 0, (float) -zOffset).normalize();

            // Create rotation quaternion from Z axis (forward) to our forward vector
            Quaternionf rotation = new Quaternionf().rotateTo(new Vector3f(0, 0, 1), forwardVector);

            // Each gem gets its own push/pop so its translation and rotation do not stack onto the
            // next gem.
            matrixStack.method_22903();

            // Move to the gem's position around the player
            matrixStack.method_22904(xOffset, -height, zOffset);

            // Apply the orientation rotation to make gems point inward
            matrixStack.method_22907(rotation);

            // Apply 180-degree rotation around X-axis (flip upside down)
            matrixStack.method_22907(new Quaternionf().rotateX((float) Math.toRadians(180)));


            // Render the item
            itemRenderer.method_23178(
                    gems.get(i),
                    class_811.field_4318,
                    light, // light
                    0,     // overlay
                    matrixStack,
                    vertexConsumerProvider,
                    null,
                    gems.get(i).hashCode()
            );

            // Must balance the push above or the matrix stack leaks across frames.
            matrixStack.method_22909();
        }
    }
}
