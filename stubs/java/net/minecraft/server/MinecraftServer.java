// Stand-in for Minecraft's MinecraftServer: only what the mod and the host call. One overworld; work handed to execute from another
// thread waits for the next tick on the server thread.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_3218 overworld = new class_3218(this, new class_5321<>(class_2960.parse("dimension"), class_2960.parse("overworld")));
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();
    private volatile boolean running = true;

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Any key gives the overworld; Minecraft gives that key's world, or null.
     */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return overworld;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public boolean method_3806() {
        return running;
    }

    public void stop() {
        running = false;
    }

    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
