package com.zalvono.mysticsmpgems.client.screens;

import com.zalvono.mysticsmpgems.client.config.MysticConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class MysticSettingsScreen extends class_437 {

    private class_4185 toggleButton;

    protected MysticSettingsScreen(class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        // Create and add the toggle button
        toggleButton = class_4185.method_46430(getButtonText(), button -> {
                    // Toggle the value when the button is pressed
                    MysticConfigManager.renderOwnGems = !MysticConfigManager.renderOwnGems;
                    // Saved on every press so the choice survives a restart without a separate
                    // save step.
                    MysticConfigManager.saveConfig(); // Save the updated config
                    button.method_25355(getButtonText()); // Update the button text
                })
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 - 10, 200, 20) // Position and size
                .method_46431();

        this.method_37063(toggleButton); // Add the button to the screen
    }

    private class_2561 getButtonText() {
        // Return button text based on the current value of the config
        return MysticConfigManager.renderOwnGems
                ? class_2561.method_43470("Disable Custom Setting")
                : class_2561.method_43470("Enable Custom Setting");
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // Draws the background, once a frame, and then the buttons.
        super.method_25394(drawContext, mouseX, mouseY, delta);
        // Title drawn centred horizontally, 20 pixels from the top, in white, after the background
        // so that it is not covered.
        drawContext.method_27534(
                this.field_22793,
                this.field_22785,
                this.field_22789 / 2,
                20,
                0xFFFFFF
        );
    }

    @Override
    public boolean method_25422() {
        // Escape closes this screen.
        return true;
    }
}
