/*
 * Keeps server settings as public static fields and stores them as a flat JSON object in
 * config/mystic_server_config.json, with the same load and save flow as the client settings.
 * loadConfig copies all nine keys from the file into the fields, or writes the defaults when the
 * file is absent. saveConfig writes every current value back and replaces the file. Nothing here
 * is marked client-only, and fields hold their defaults until loadConfig runs.
 */
package com.zalvono.mysticsmpgems.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class MysticServerConfigManager {
    private static final File CONFIG_FILE = new File("config/mystic_server_config.json");
    private static final Gson GSON = new Gson();

    // Default values
    public static boolean multiColorCountdown = true;
    /**
     * Colours are plain ints saved as JSON numbers, so the file holds decimal values: endColor
     * 0x999999 is written as 10066329 and read back unchanged by getAsInt.
     */
    public static int firstDigitBaseColor = 0x10FFD0;
    public static int secondDigitBaseColor = 0x2AFF00;
    public static int thirdDigitBaseColor = 0xFFC400;
    public static int fourthDigitBaseColor = 0xFF10D0;
    public static int endColor = 0x999999;
    /**
     * The altar position is three separate integer keys, with defaults of 0, 77, 0.
     */
    public static int altarLocationX = 0;
    public static int altarLocationY = 77;
    public static int altarLocationZ = 0;


    public static void loadConfig() {
        try {
            if (CONFIG_FILE.exists()) {
                // A missing key yields null from get and a NullPointerException; like a malformed
                // file, it is caught below, leaving earlier fields already overwritten and the rest
                // at their defaults.
                JsonObject config;
                try (FileReader reader = new FileReader(CONFIG_FILE)) {
                    // An empty file gives a null object here, and the NullPointerException on the
                    // next line is caught, so no field changes.
                    config = GSON.fromJson(reader, JsonObject.class);
                }
                multiColorCountdown = config.get("multiColorCountdown").getAsBoolean();
                firstDigitBaseColor = config.get("firstDigitBaseColor").getAsInt();
                secondDigitBaseColor = config.get("secondDigitBaseColor").getAsInt();
                thirdDigitBaseColor = config.get("thirdDigitBaseColor").getAsInt();
                fourthDigitBaseColor = config.get("fourthDigitBaseColor").getAsInt();
                endColor = config.get("endColor").getAsInt();
                altarLocationX = config.get("altarLocationX").getAsInt();
                altarLocationY = config.get("altarLocationY").getAsInt();
                altarLocationZ = config.get("altarLocationZ").getAsInt();
            } else {
                saveConfig();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void saveConfig() {
        // If opening the file fails, for example because the config directory is missing, the
        // exception is printed and nothing is written.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            JsonObject config = new JsonObject();
            config.addProperty("multiColorCountdown", multiColorCountdown);
            config.addProperty("firstDigitBaseColor", firstDigitBaseColor);
            config.addProperty("secondDigitBaseColor", secondDigitBaseColor);
            config.addProperty("thirdDigitBaseColor", thirdDigitBaseColor);
            config.addProperty("fourthDigitBaseColor", fourthDigitBaseColor);
            config.addProperty("endColor", endColor);
            config.addProperty("altarLocationX", altarLocationX);
            config.addProperty("altarLocationY", altarLocationY);
            config.addProperty("altarLocationZ", altarLocationZ);
            writer.write(GSON.toJson(config));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
