// Stand-in for Fabric API's client-side play networking: sent payloads wait, as bytes, for the host to carry them.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    public static final Queue<Map.Entry<class_2960, byte[]>> SENT = new ConcurrentLinkedQueue<>();

    public record Context(class_310 client, class_746 player) {
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_8710 payload) {
        SENT.add(Map.entry(payload.method_56479().id(), PayloadTypeRegistry.playC2S().encode(payload)));
    }

    /** A packet from the server arrives: decoded through its codec and handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_2960 id, byte[] bytes) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler != null) {
            class_310 client = class_310.method_1551();
            handler.receive(PayloadTypeRegistry.playS2C().decode(id, bytes), new Context(client, client.field_1724));
        }
    }
}
