// Stand-in for Minecraft's MinecraftClient (class_310): only what the mod and the host call.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    private final class_918 itemRenderer = new class_918();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_9779 tickCounter = new class_9779();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }
}
