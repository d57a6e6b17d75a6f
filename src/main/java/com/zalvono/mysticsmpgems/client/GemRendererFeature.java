/*
 * A client-only feature layer for player render states. Each render call forwards the state,
 * matrix stack and light to GemVisuals.renderFloatingItems.
 */
package com.zalvono.mysticsmpgems.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_591;

@Environment(EnvType.CLIENT)
public class GemRendererFeature extends class_3887<class_10055, class_591> {
    public GemRendererFeature(class_3883<class_10055, class_591> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_10055 state, float limbAngle, float limbDistance) {
        // The vertex consumers and limb values go unused, because GemVisuals draws through the
        // client's own buffer.
        GemVisuals.renderFloatingItems(state, matrices, light);
    }
}
