// Stand-in for Minecraft's World (class_1937): only what the mod and the host call. Flat ground: stone below y 64, air above, and
// the blocks that were set.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final int GROUND_Y = 64;
    public final boolean field_9236;
    protected final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean isClient) {
        this.server = server;
        this.key = key;
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 set = blocks.get(pos);
        return set != null ? set : (pos.y() < GROUND_Y ? class_2246.STONE : class_2246.field_10124).method_9564();
    }

    /**
     * The game's world returns false when the state is unchanged or cannot be placed, while this
     * stub stores it and returns true every time.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (method_8320(pos) != state) {
            Host.log("block " + pos.x() + " " + pos.y() + " " + pos.z() + " is now " + state);
        }
        blocks.put(pos, state);
        return true;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = GROUND_Y - 1;
        for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
            if (block.getKey().x() == x && block.getKey().z() == z && block.getKey().y() > top && !block.getValue().method_26215()) {
                top = block.getKey().y();
            }
        }
        while (method_8320(new class_2338(x, top, z)).method_26215() && top > -64) {
            top--;
        }
        return top + 1;
    }

    /** Walks the ray in small steps; a hit lands on the last point before the first solid block. */
    public class_3965 method_17742(class_3959 context) {
        class_243 step = context.end.method_1019(context.start.method_1021(-1));
        // About 100 samples per block of length, so a 3-block ray tests 300 points; the game
        // instead walks each block the ray crosses and tests that block's collision shape.
        int steps = (int) Math.ceil(step.method_1022(new class_243(0, 0, 0)) * 100);
        class_243 last = context.start;
        for (int i = 1; i <= steps; i++) {
            class_243 point = context.start.method_1019(step.method_1021((double) i / steps));
            if (!method_8320(class_2338.ofFloored(point.field_1352, point.field_1351, point.field_1350)).method_26215()) {
                return new class_3965(last, false);
            }
            last = point;
        }
        return new class_3965(context.end, true);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // An entity counts here when its position point lies in the box, whereas the game
            // tests whether the entity's bounding box meets the box.
            if (type.isInstance(entity) && !entity.removed && box.contains(entity.method_19538()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public abstract List<? extends class_1657> method_18456();

    public class_5819 method_8409() {
        return random;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    private static void sound(class_2960 id, double x, double y, double z) {
        Host.log(String.format("sound %s at %.2f %.2f %.2f", id, x, y, z));
    }

    public void method_8465(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch, long seed) {
        sound(sound.value().id(), x, y, z);
    }

    public void method_47967(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, long seed) {
        sound(sound.id(), x, y, z);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sound(sound.id(), x, y, z);
    }

    public void method_45445(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sound(sound.id(), pos.x(), pos.y(), pos.z());
    }
}
