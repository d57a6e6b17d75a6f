/*
 * This payload carries a map from string keys to lists of name and damage pairs. CODEC sends
 * encoding to write and decoding to the buffer constructor, which calls readGems. Both walk the
 * same layout: an int entry count, then for each entry the key string, an int list size, and that
 * many name string and damage int pairs.
 */
package com.zalvono.mysticsmpgems.packets;

import com.zalvono.mysticsmpgems.MysticSMPConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record GemSyncPacket(Map<String, List<GemSyncPacket.GemData>> gems) implements class_8710 {
    public static final class_8710.class_9154<GemSyncPacket> ID = new class_8710.class_9154<>(MysticSMPConstants.GEM_SYNC_PACKET_ID);

    public static final class_9139<class_2540, GemSyncPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> packet.write(buf), buf -> new GemSyncPacket(buf)
    );

    // Helper record for serializing small gem data
    public record GemData(String name, int damage) {}

    // Read constructor
    public GemSyncPacket(class_2540 buf) {
        this(readGems(buf));
    }

    private static Map<String, List<GemData>> readGems(class_2540 buf) {
        Map<String, List<GemData>> gems = new HashMap<>();
        // Every count read here must line up with a count written by method_53002 in write. If the
        // count is zero or negative, the loop does not run and the map is empty.
        int mapSize = buf.readInt();

        for (int i = 0; i < mapSize; i++) {
            String key = buf.method_19772();
            int listSize = buf.readInt();
            List<GemData> gemList = new ArrayList<>();

            for (int j = 0; j < listSize; j++) {
                String name = buf.method_19772();
                int damage = buf.readInt();
                gemList.add(new GemData(name, damage));
            }

            // The result is always a HashMap, so the key order from the sender is not kept. If a
            // key is repeated in the stream, its last list wins.
            gems.put(key, gemList);
        }

        return gems;
    }

    // Write method
    private void write(class_2540 buf) {
        // For example, the map {"a": [("x", 3)]} is written as 1, "a", 1, "x", 3.
        buf.method_53002(gems.size());
        for (Map.Entry<String, List<GemData>> entry : gems.entrySet()) {
            buf.method_10814(entry.getKey());
            buf.method_53002(entry.getValue().size());
            for (GemData gemData : entry.getValue()) {
                buf.method_10814(gemData.name());
                buf.method_53002(gemData.damage());
            }
        }
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
