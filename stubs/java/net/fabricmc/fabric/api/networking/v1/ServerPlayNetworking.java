// Stand-in for Fabric API's server-side play networking: sent payloads wait, as bytes, for the host to carry them.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    public static final Queue<Packet> SENT = new ConcurrentLinkedQueue<>();

    public record Packet(class_3222 player, class_2960 id, byte[] bytes) {
    }

    public record Context(class_3222 player, MinecraftServer server) {
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        SENT.add(new Packet(player, payload.method_56479().id(), PayloadTypeRegistry.playS2C().encode(payload)));
    }

    /** A packet from the client arrives: decoded through its codec and handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_2960 id, byte[] bytes) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler != null) {
            handler.receive(PayloadTypeRegistry.playC2S().decode(id, bytes), new Context(player, player.method_5682()));
        }
    }
}
