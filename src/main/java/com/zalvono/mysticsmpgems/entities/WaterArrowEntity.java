/*
 * Arrow subclass that adds a particle trail on the server while the arrow is in flight. Both
 * constructors pass straight to the parent, and all other behaviour is inherited.
 */
package com.zalvono.mysticsmpgems.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class WaterArrowEntity extends class_1667 {

    public WaterArrowEntity(class_1299<? extends class_1667> entityType, class_1937 world) {
        super(entityType, world);
    }

    public WaterArrowEntity(class_1937 world, class_1309 shooter, class_1799 stack, class_1799 shotFrom) {
        super(world, shooter, stack, shotFrom);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // super.method_5773 runs first so that position and velocity are current; the trail is
        // skipped while method_65059 is true and on odd values of field_6012.
        if (!this.method_37908().method_8608() && !this.method_65059() && this.field_6012 % 2 == 0) {
            // Subtracting half the velocity puts the particles behind the arrow: at x 10 moving 2
            // per tick, they appear at x 9, with count 10, spread 0.1 on each axis and speed 0.01.
            if (this.method_37908() instanceof class_3218 serverWorld) {
                // Trail of particles behind the flying arrow, every second tick
                serverWorld.method_65096(class_2398.field_11202,
                        this.method_23317() - this.method_18798().field_1352 * 0.5,
                        this.method_23318() - this.method_18798().field_1351 * 0.5,
                        this.method_23321() - this.method_18798().field_1350 * 0.5,
                        10, 0.1, 0.1, 0.1, 0.01);
            }
        }
    }
}
