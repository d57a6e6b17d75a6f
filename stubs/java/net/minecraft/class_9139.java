// Stand-in for Minecraft's PacketCodec (class_9139): only what the mod and the host call.
package net.minecraft;

public interface class_9139<B, V> {
    static <B, V> class_9139<B, V> method_56438(class_9143<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, V value) {
                encoder.encode(value, buf);
            }

            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }
        };
    }

    void encode(B buf, V value);

    V decode(B buf);
}
