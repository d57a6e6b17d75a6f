// Stand-in for Fabric API's payload type registry: the codec of each payload, by direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<? super class_2540, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    /**
     * A second codec for the same id silently replaces the first, whereas Fabric API throws.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
        codecs.put(id.id(), codec);
    }

    public Map<class_2960, class_9139<? super class_2540, ? extends class_8710>> codecs() {
        return codecs;
    }

    /** The bytes that cross the connection for this payload. */
    @SuppressWarnings("unchecked")
    public byte[] encode(class_8710 payload) {
        class_2540 buf = new class_2540();
        ((class_9139<class_2540, class_8710>) codecs.get(payload.method_56479().id())).encode(buf, payload);
        return buf.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public class_8710 decode(class_2960 id, byte[] bytes) {
        return ((class_9139<class_2540, class_8710>) codecs.get(id)).decode(new class_2540(bytes));
    }
}
