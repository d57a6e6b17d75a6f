package com.zalvono.mysticsmpgems.items;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.server.MinecraftServer;

/**
 * Lazy singleton recording the last player seen holding each gem, saved as JSON in the working
 * directory.
 */
public class GemItemTracker {
    // File to store tracking data
    private static final File TRACKING_FILE = new File("gem_tracking.json");
    private static GemItemTracker instance;

    // Map to store item tracking data
    private final Map<String, GemOwnershipData> gemTracking;

    // Gson for JSON serialization/deserialization
    private final Gson gson;

    // Formatter for LocalDateTime
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Track server ticks
    private int tickCounter = 0;
    private static final int SAVE_INTERVAL_TICKS = 6000; // 5 minutes at 20 ticks per second

    // Flag to track if saving is needed
    private boolean needsSave = false;

    private GemItemTracker() {
        this.gemTracking = new ConcurrentHashMap<>();
        this.gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                .create();

        // Hooks lifecycle events once; MysticSMPGems.onInitialize creates the instance before the
        // server starts, so the saved file is loaded at start.
        registerEvents();
    }

    /**
     * Not synchronized; intended for calls from the server thread.
     */
    public static GemItemTracker getInstance() {
        if (instance == null) {
            instance = new GemItemTracker();
        }
        return instance;
    }

    private void registerEvents() {
        // Register for server lifecycle events
        ServerLifecycleEvents.SERVER_STARTED.register(this::onServerStart);
        ServerLifecycleEvents.SERVER_STOPPING.register(this::onServerStop);

        // Register for server tick event
        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
    }

    private void onServerStart(MinecraftServer server) {
        loadData();
    }

    private void onServerStop(MinecraftServer server) {
        // Only changes since the last periodic save are written on shutdown.
        if (needsSave) {
            saveData();
        }
    }

    private void onServerTick(MinecraftServer server) {
        tickCounter++;

        // Save data every 5 minutes if needed
        if (tickCounter >= SAVE_INTERVAL_TICKS) {
            if (needsSave) {
                saveData();
                needsSave = false;
                System.out.println("Gem tracking data saved to: " + TRACKING_FILE.getAbsolutePath());
            }
            tickCounter = 0;
        }
    }

    // Track a specific item
    public void trackItem(class_1799 itemStack, String playerName) {
        // The key is the item's toString, so each gem type holds one entry and a new holder
        // overwrites the old one.
        String itemId = itemStack.method_7909().toString();
        GemOwnershipData data = new GemOwnershipData();
        data.setCurrentOwner(playerName);
        data.setItemId(itemId);
        data.setLastSeenTime(LocalDateTime.now());

        gemTracking.put(itemId, data);

        // Mark that we need to save
        needsSave = true;
    }

    // Save data to the file
    private void saveData() {
        try (FileWriter writer = new FileWriter(TRACKING_FILE)) {
            gson.toJson(gemTracking, writer);
            System.out.println("Successfully saved gem tracking data to: " + TRACKING_FILE.getAbsolutePath());
        } catch (IOException e) {
            System.err.println("Failed to save gem tracking data: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // Load data from the file
    private void loadData() {
        // A missing file on first start throws FileNotFoundException, an IOException, and a
        // malformed or half-written one a parse exception; either is only logged and tracking
        // starts empty.
        try (FileReader reader = new FileReader(TRACKING_FILE)) {
            Type type = new TypeToken<Map<String, GemOwnershipData>>(){}.getType();
            Map<String, GemOwnershipData> loaded = gson.fromJson(reader, type);
            if (loaded != null) {
                // Merges into the existing map rather than replacing it, so entries tracked before
                // load are kept unless the file has the same key.
                gemTracking.putAll(loaded);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("Failed to load gem tracking data: " + e.getMessage());
        }
    }

    // Custom adapter for LocalDateTime serialization/deserialization
    private static class LocalDateTimeAdapter implements JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
        @Override
        public JsonElement serialize(LocalDateTime dateTime, Type type, JsonSerializationContext context) {
            // Seconds precision; anything finer is dropped on save.
            return new JsonPrimitive(dateTime.format(FORMATTER));
        }

        @Override
        public LocalDateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            return LocalDateTime.parse(json.getAsString(), FORMATTER);
        }
    }

    // Data class to store gem ownership information
    public static class GemOwnershipData {
        private String currentOwner;
        private String itemId;
        private LocalDateTime lastSeenTime;

        public String getCurrentOwner() {
            return currentOwner;
        }

        public void setCurrentOwner(String currentOwner) {
            this.currentOwner = currentOwner;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public LocalDateTime getLastSeenTime() {
            return lastSeenTime;
        }

        public void setLastSeenTime(LocalDateTime lastSeenTime) {
            this.lastSeenTime = lastSeenTime;
        }
    }
}
