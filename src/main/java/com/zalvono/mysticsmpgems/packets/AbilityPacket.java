/*
 * This custom payload sends one ability key string. CODEC encodes it with write and decodes it
 * with the buffer constructor, and ID binds the type to MysticSMPConstants.ABILITY_PACKET_ID.
 */
package com.zalvono.mysticsmpgems.packets;

import com.zalvono.mysticsmpgems.MysticSMPConstants;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Carries only the ability key; the string is the entire wire payload.
 */
public record AbilityPacket(String abilityKey) implements class_8710 {
    public static final class_8710.class_9154<AbilityPacket> ID = new class_8710.class_9154<>(MysticSMPConstants.ABILITY_PACKET_ID);

    public static final class_9139<class_2540, AbilityPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> packet.write(buf), buf -> new AbilityPacket(buf)
    );

    // Read constructor
    public AbilityPacket(class_2540 buf) {
        // This reads the string in the format write uses, so the two must change together.
        this(buf.method_19772());
    }

    // Write method
    private void write(class_2540 buf) {
        buf.method_10814(abilityKey);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
