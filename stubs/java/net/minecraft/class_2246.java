// Stand-in for Minecraft's Blocks (class_2246): only what the mod and the host call.
package net.minecraft;

import java.util.Map;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_9987 = new class_2248("bedrock");
    public static final class_2248 STONE = new class_2248("stone");
    public static final Map<String, class_2248> BY_NAME = Map.of("air", field_10124, "bedrock", field_9987, "stone", STONE);
}
