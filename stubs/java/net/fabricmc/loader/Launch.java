// Stand-in for Fabric Loader's launcher: weaves the mod's mixins with the real Mixin library, then
// starts the host stand-in (net.minecraft.Host) in a class loader that passes the game's classes
// and the mod's through the mixin transformer.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launch {
    private static final String[] GAME_PACKAGES = {"net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.",
            "com.mojang.", "com.sk89q.", "com.terraformersmc.", "com.zalvono."};
    private static Function<String, String> host;

    private Launch() {
    }

    /** Reads host commands from standard input, one per line, and prints what each does. */
    public static void main(String[] args) throws Exception {
        Function<String, String> game = open();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print(game.apply(""));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(game.apply(line));
            System.out.flush();
            if (line.trim().equals("stop")) {
                break;
            }
        }
        System.exit(0);
    }

    /** Starts the game once per JVM; the function runs one host command and returns what it printed. */
    @SuppressWarnings("unchecked")
    public static synchronized Function<String, String> open() throws Exception {
        if (host != null) {
            return host;
        }
        MixinBootstrap.init();
        // The side is always CLIENT here, whereas Fabric Loader sets it from the environment it
        // launches in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Mixin configs come from the one fabric.mod.json on the class path, where Fabric Loader
        // collects them from every mod it finds.
        JsonObject mod = modJson();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader game = new GameClassLoader(Launch.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(game);
        host = (Function<String, String>) Class.forName("net.minecraft.Host", true, game).getConstructor().newInstance();
        return host;
    }

    public static JsonObject modJson() throws IOException {
        try (InputStream in = Launch.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static byte[] classBytes(String name) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Child-first for the game, the mod and the stand-ins that call them; parent-first for the rest. */
    private static final class GameClassLoader extends ClassLoader {
        GameClassLoader(ClassLoader parent) {
            super("game", parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            boolean gameClass = false;
            for (String prefix : GAME_PACKAGES) {
                gameClass |= name.startsWith(prefix);
            }
            if (!gameClass) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    byte[] bytes;
                    try {
                        bytes = classBytes(name);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                    if (bytes == null) {
                        throw new ClassNotFoundException(name);
                    }
                    bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                if (resolve) {
                    resolveClass(loaded);
                }
                return loaded;
            }
        }
    }
}
