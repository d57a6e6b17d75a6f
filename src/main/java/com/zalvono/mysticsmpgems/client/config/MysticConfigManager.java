/*
 * Holds client display settings as public static fields that other code reads and writes directly,
 * and stores them as a flat JSON object in config/mystic_config.json. loadConfig fills the fields
 * from the file, or writes the current defaults when no file exists. saveConfig replaces the file
 * with each field's current value. Until loadConfig runs, readers see the defaults below, and the
 * settings screen flips renderOwnGems and then calls saveConfig, so each toggle is written at
 * once.
 */
package com.zalvono.mysticsmpgems.client.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MysticConfigManager {
    private static final File CONFIG_FILE = new File("config/mystic_config.json");
    private static final Gson GSON = new Gson();

    // Default values
    public static boolean renderGems = true;
    public static boolean renderOwnGems = true;
    public static boolean singleGemCircle = false;
    public static float gemRotationSpeed = 1.0f;
    public static double gemRadius = 0.3;
    public static double gemHeight = 0.7;

    public static void loadConfig() {
        try {
            if (CONFIG_FILE.exists()) {
                // A missing key makes get return null and the following getAs call throw
                // NullPointerException; like a malformed file, it is caught below and the values
                // not yet read keep their defaults.
                JsonObject config;
                try (FileReader reader = new FileReader(CONFIG_FILE)) {
                    // An empty file makes fromJson return null, so the first get below throws
                    // NullPointerException, which is caught and leaves all six defaults in place.
                    config = GSON.fromJson(reader, JsonObject.class);
                }
                renderGems = config.get("renderGems").getAsBoolean();
                renderOwnGems = config.get("renderOwnGems").getAsBoolean();
                singleGemCircle = config.get("singleGemCircle").getAsBoolean();
                gemRotationSpeed = config.get("gemRotationSpeed").getAsFloat();
                gemRadius = config.get("gemRadius").getAsDouble();
                gemHeight = config.get("gemHeight").getAsDouble();
            } else {
                saveConfig();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void saveConfig() {
        // FileWriter truncates the file, so each save replaces the whole object; if opening fails,
        // for example because the config directory is missing, the IOException is printed and
        // nothing is written.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            JsonObject config = new JsonObject();
            config.addProperty("renderGems", renderGems);
            config.addProperty("renderOwnGems", renderOwnGems);
            config.addProperty("singleGemCircle", singleGemCircle);
            config.addProperty("gemRotationSpeed", gemRotationSpeed);
            config.addProperty("gemRadius", gemRadius);
            config.addProperty("gemHeight", gemHeight);
            writer.write(GSON.toJson(config));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
