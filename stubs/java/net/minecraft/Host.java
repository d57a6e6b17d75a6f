// Stand-in for the game itself, Fabric Loader's part in starting it included: a server with one
// flat overworld and one client in the same process, as in single player. It calls the mod's
// entrypoints, fires the events the mod registered for, reads one command a line and prints what
// happens. The README lists its commands.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Launch;
import net.minecraft.server.MinecraftServer;

public final class Host implements Function<String, String> {
    private static final StringBuilder OUT = new StringBuilder();
    private final JsonObject mod;
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_310 client = new class_310();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_1007 playerRenderer = new class_1007(new class_5617.class_5618());
    private final Map<String, class_2487> savedPlayers = new HashMap<>();
    private final Map<class_2960, byte[]> lastReceived = new HashMap<>();

    public static synchronized void log(String line) {
        OUT.append(line).append('\n');
    }

    public Host() throws Exception {
        new File("config").mkdirs();
        // The game fills its own registries before any mod starts.
        List.of(class_1802.BOW, class_1294.field_5900, class_1299.PLAYER);
        mod = Launch.modJson();
        String id = mod.get("id").getAsString();
        // Only this mod's en_us file is read into the translation table, while the game loads the
        // language files of every resource namespace, its own among them, for the language the
        // player picked.
        try (InputStream lang = getClass().getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
            JsonParser.parseReader(new InputStreamReader(lang, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(entry -> class_5250.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        for (Object main : entrypoints("main")) {
            ((ModInitializer) main).onInitialize();
        }
        for (Object clientMain : entrypoints("client")) {
            ((ClientModInitializer) clientMain).onInitializeClient();
        }
        server = new MinecraftServer();
        world = server.method_30002();
        CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED));
        registerGameruleCommand();
        LivingEntityFeatureRendererRegistrationCallback.EVENT.listeners().forEach(callback ->
                callback.registerRenderers(class_1299.PLAYER, playerRenderer, playerRenderer::addFeature, new class_5617.class_5618()));
        EntityRendererRegistry.FACTORIES.forEach((type, factory) ->
                log("renderer for " + class_7923.field_41177.method_10221(type) + ": " + factory.create(new class_5617.class_5618()).getClass().getSimpleName()));
        log("feature renderers on the player renderer: " + playerRenderer.features.size());
        for (class_2378<?> registry : List.of(class_7923.field_41178, class_7923.field_41174, class_7923.field_41172, class_7923.field_41177, class_7923.field_44687)) {
            registry.entries().keySet().stream().filter(key -> key.namespace().equals(id)).forEach(key -> log("registered " + registry.name + " " + key));
        }
        class_7923.field_44687.entries().values().forEach(group -> log("item group '" + group.displayName.getString() + "' icon " + group.icon.get() + ": " + group.contents()));
        PayloadTypeRegistry.playC2S().codecs().keySet().forEach(key -> log("payload client to server " + key));
        PayloadTypeRegistry.playS2C().codecs().keySet().forEach(key -> log("payload server to client " + key));
        KeyBindingHelper.BINDINGS.forEach(key -> log("key binding " + key.translationKey + " (" + class_5250.LANGUAGE.get(key.translationKey) + ") key " + key.code + " in " + key.category));
        log("commands: " + dispatcher.commandNames());
        ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(listener -> listener.onServerStarted(server));
        log("server started");
    }

    private List<Object> entrypoints(String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        JsonElement names = mod.getAsJsonObject("entrypoints").get(kind);
        for (JsonElement name : names == null ? List.<JsonElement>of() : names.getAsJsonArray().asList()) {
            // The entrypoint string must name a class with a public no-argument constructor, while
            // Fabric Loader's default adapter also takes a Class::member reference to a static
            // field or method, which Class.forName here cannot load.
            created.add(Class.forName(name.getAsString(), true, getClass().getClassLoader()).getConstructor().newInstance());
            log(kind + " entrypoint " + name.getAsString());
        }
        return created;
    }

    private void registerGameruleCommand() {
        LiteralArgumentBuilder<class_2168> gamerule = class_2170.method_9247("gamerule").requires(source -> source.method_9259(2));
        for (class_1928.class_4313<?> key : class_1928.keys().values()) {
            gamerule.then(class_2170.method_9247(key.name)
                    .executes(context -> {
                        log("Gamerule " + key.name + " is currently set to: " + rule(key));
                        return 1;
                    })
                    .then(class_2170.method_9244("value", word -> word).executes(context -> {
                        String value = context.getArgument("value", String.class);
                        if (!rule(key).parse(value)) {
                            throw new CommandSyntaxException("Invalid value '" + value + "' for gamerule " + key.name);
                        }
                        log("Gamerule " + key.name + " is now set to: " + rule(key));
                        return 1;
                    })));
        }
        dispatcher.register(gamerule);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_1928.class_4315<?> rule(class_1928.class_4313<?> key) {
        return world.method_64395().method_20746((class_1928.class_4313) key);
    }

    @Override
    public synchronized String apply(String line) {
        try {
            if (!line.isBlank()) {
                run(line.trim(), line.trim().split(" +"));
            }
        } catch (Exception e) {
            log("error: " + e);
            e.printStackTrace();
        }
        synchronized (Host.class) {
            String printed = OUT.toString();
            OUT.setLength(0);
            return printed;
        }
    }

    private void run(String line, String[] words) throws Exception {
        switch (words[0]) {
            case "join" -> join(words[1], words.length > 4 ? pos(words, 2) : new class_243(0.5, class_1937.GROUND_Y, 0.5));
            case "leave" -> leave(player(words[1]));
            // Sets the level straight to 4, while the game's op command grants the server's
            // configured operator level.
            case "op" -> player(words[1]).permissionLevel = 4;
            case "give" -> give(player(words[1]), words);
            case "clear" -> player(words[1]).method_31548().method_5448();
            case "look" -> player(words[1]).setRotation(Float.parseFloat(words[2]), Float.parseFloat(words[3]));
            case "tp" -> entity(words[1]).method_33574(pos(words, 2));
            case "velocity" -> entity(words[1]).setVelocity(pos(words, 2));
            case "setblock" -> world.method_8501(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])),
                    class_2246.BY_NAME.get(words[4]).method_9564());
            case "spawn" -> spawn(class_7923.field_41177.get(class_2960.parse(words[1])).create(world), pos(words, 2));
            case "drop" -> spawn(new class_1542(world, 0, 0, 0, stack(words[1], words.length > 5 ? Integer.parseInt(words[5]) : 0)), pos(words, 2));
            case "kill" -> entity(words[1]).method_5768(world);
            case "unload" -> {
                class_1297 entity = entity(words[1]);
                entity.regionUnloaded = true;
                entity.remove("unloaded with its chunk");
            }
            case "effect" -> ((class_1309) entity(words[1])).method_6092(new class_1293(class_7923.field_41174.method_47983(
                    class_7923.field_41174.get(class_2960.parse(words[2]))), Integer.parseInt(words[3]), words.length > 4 ? Integer.parseInt(words[4]) : 0));
            case "target" -> ((class_1308) entity(words[1])).method_5980((class_1309) entity(words[2]));
            case "tick" -> ticks(words.length > 1 ? Integer.parseInt(words[1]) : 1, true);
            case "sprint" -> ticks(Integer.parseInt(words[1]), false);
            case "as" -> command(line.substring(line.indexOf('/') + 1), player(words[1]).permissionLevel);
            case "press" -> press(words[1]);
            case "state" -> state(entity(words[1]));
            case "render" -> render();
            case "screen" -> openScreen();
            case "click" -> click();
            case "close" -> client.field_1755 = null;
            case "advance" -> player(words[1]).advancements.method_12878(new class_8779(class_2960.parse(words[2])), words.length > 3 ? words[3] : "done");
            case "use" -> use(player(words[1]), words.length > 2 && words[2].equals("off") ? class_1268.OFF_HAND : class_1268.MAIN_HAND);
            case "release" -> player(words[1]).stopUsingItem();
            case "draw" -> {
                use(player(words[1]), class_1268.MAIN_HAND);
                ticks(Integer.parseInt(words[2]), false);
                player(words[1]).stopUsingItem();
            }
            case "stop" -> {
                server.stop();
                ServerLifecycleEvents.SERVER_STOPPING.listeners().forEach(listener -> listener.onServerStopping(server));
                log("server stopped");
            }
            default -> {
                if (!words[0].startsWith("/")) {
                    throw new IllegalArgumentException("unknown host command " + words[0]);
                }
                // Slash lines run at permission level 4, the level the game gives its server
                // console.
                command(line.substring(1), 4);
            }
        }
    }

    private static class_243 pos(String[] words, int from) {
        return new class_243(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }

    private class_3222 player(String name) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.name.equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("no player " + name);
    }

    private class_1297 entity(String name) {
        if (!name.startsWith("#")) {
            return player(name);
        }
        for (class_1297 entity : world.entities()) {
            if (entity.id == Integer.parseInt(name.substring(1))) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity " + name);
    }

    private static class_1799 stack(String id, int damage) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("no item " + id);
        }
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }

    private void spawn(class_1297 entity, class_243 pos) {
        entity.method_33574(pos);
        world.method_8649(entity);
    }

    private void join(String name, class_243 pos) {
        class_3222 player = new class_3222(server, world, name);
        player.method_33574(pos);
        class_2487 saved = savedPlayers.remove(name);
        if (saved != null) {
            player.method_5651(saved);
        }
        server.method_3760().method_14571().add(player);
        log(name + " joined the game");
        world.method_8649(player);
        if (client.field_1724 == null) {
            client.field_1724 = new class_746(world, name);
        }
    }

    private void leave(class_3222 player) {
        // A leaving player's data stays in this map for this run only and holds just what the
        // entity writes, here its position, while the game saves it to the world's playerdata
        // folder.
        savedPlayers.put(player.name, player.method_5647(new class_2487()).copy());
        server.method_3760().method_14571().remove(player);
        player.remove("left the game");
        if (client.field_1724 != null && client.field_1724.name.equals(player.name)) {
            client.field_1724 = null;
        }
    }

    /** give NAME ITEM [main|off|SLOT] [DAMAGE]: without a slot, the first empty one. */
    private void give(class_3222 player, String[] words) {
        class_1799 stack = stack(words[2], words.length > 4 ? Integer.parseInt(words[4]) : 0);
        class_1661 inventory = player.method_31548();
        int slot = 0;
        if (words.length > 3) {
            slot = words[3].equals("main") ? inventory.field_7545 : words[3].equals("off") ? 40 : Integer.parseInt(words[3]);
        } else {
            while (slot < 36 && !inventory.method_5438(slot).method_7960()) {
                slot++;
            }
        }
        if (slot >= inventory.method_5439()) {
            throw new IllegalArgumentException("no room for " + stack);
        }
        inventory.setStack(slot, stack);
        log("gave " + stack + " to " + player.name + " in slot " + slot);
    }

    private void use(class_3222 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) {
            throw new IllegalArgumentException(player.name + " holds nothing");
        }
        log(player.name + " used " + stack.method_7909() + ": " + stack.method_7909().method_7836(world, player, hand));
    }

    private void command(String text, int level) {
        try {
            dispatcher.execute(text, new class_2168(server, level));
        } catch (CommandSyntaxException e) {
            log(e.getMessage());
        }
    }

    private void ticks(int count, boolean realTime) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            long next = System.nanoTime() + 50_000_000L;
            tick();
            if (realTime) {
                Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
            }
        }
    }

    private void tick() {
        server.runTasks();
        ServerTickEvents.START_SERVER_TICK.listeners().forEach(listener -> listener.onStartTick(server));
        for (class_1297 entity : new ArrayList<>(world.entities())) {
            if (!entity.removed) {
                entity.method_5773();
            }
        }
        ServerTickEvents.END_WORLD_TICK.listeners().forEach(listener -> listener.onEndTick(world));
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(server));
        // Packets for the client's player reach the client within the same tick, and the client
        // then ticks once per server tick, while in the game they cross a connection and the
        // client runs its own tick loop.
        for (ServerPlayNetworking.Packet packet; (packet = ServerPlayNetworking.SENT.poll()) != null; ) {
            if (client.field_1724 != null && packet.player().name.equals(client.field_1724.name)) {
                if (!Arrays.equals(packet.bytes(), lastReceived.put(packet.id(), packet.bytes()))) {
                    log("client received " + PayloadTypeRegistry.playS2C().decode(packet.id(), packet.bytes()));
                }
                ClientPlayNetworking.receive(packet.id(), packet.bytes());
            }
        }
        clientTick();
    }

    private void clientTick() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        for (Map.Entry<class_2960, byte[]> packet; (packet = ClientPlayNetworking.SENT.poll()) != null; ) {
            log("server received " + PayloadTypeRegistry.playC2S().decode(packet.getKey(), packet.getValue()));
            ServerPlayNetworking.receive(player(client.field_1724.name), packet.getKey(), packet.getValue());
        }
    }

    /** press NAME: the key binding whose translation key is NAME or ends with "." + NAME. */
    private void press(String name) {
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            if (binding.translationKey.equals(name) || binding.translationKey.endsWith("." + name)) {
                binding.press();
                clientTick();
                return;
            }
        }
        throw new IllegalArgumentException("no key binding " + name);
    }

    private void state(class_1297 entity) throws ReflectiveOperationException {
        log(entity.describe() + " at " + entity.method_19538() + " velocity " + entity.method_18798() + (entity.onGround ? " on ground" : "")
                + String.format(" age %d fall %.2f", entity.field_6012, entity.field_6017) + (entity.removed ? " removed" : ""));
        if (entity instanceof class_1542 item) {
            log("  item age " + item.itemAge());
        }
        if (entity instanceof class_1309 living) {
            log(String.format("  health %.1f", living.getHealth()) + " effects " + living.effects.values());
            living.attributes.values().stream().filter(attribute -> attribute.getValue() != attribute.attribute.defaultValue())
                    .forEach(attribute -> log("  attribute " + attribute.attribute.name() + " " + attribute.getValue()));
        }
        if (entity instanceof class_1308 mob) {
            log("  target " + (mob.method_5968() == null ? "none" : mob.method_5968().describe()));
        }
        if (entity instanceof class_3222 player) {
            for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                if (!player.method_31548().method_5438(slot).method_7960()) {
                    log("  slot " + slot + (slot == player.method_31548().field_7545 ? " (selected) " : " ") + player.method_31548().method_5438(slot));
                }
            }
            log("  data " + entity.getClass().getMethod("getPersistentData").invoke(entity));
        }
    }

    private void render() {
        for (class_3222 player : world.method_18456()) {
            class_10055 state = new class_10055();
            state.field_53529 = player.name;
            state.field_53328 = player.field_6012;
            log("render " + player.name + " age " + player.field_6012);
            // The render state holds only the name and age, while the game fills it from the
            // entity each frame, interpolated by the frame's partial tick.
            playerRenderer.render(state, 15728880);
        }
    }

    private void openScreen() throws Exception {
        for (Object entry : entrypoints("modmenu")) {
            client.field_1755 = ((ModMenuApi) entry).getModConfigScreenFactory().create(client.field_1755);
            // Screens get a fixed 320 by 240 size, while the game passes the window's scaled width
            // and height.
            client.field_1755.init(320, 240);
            client.field_1755.method_25394(new class_332(), 0, 0, 0);
        }
    }

    private void click() {
        for (class_364 child : client.field_1755.children) {
            if (child instanceof class_4185 button) {
                button.press();
                client.field_1755.method_25394(new class_332(), 0, 0, 0);
                return;
            }
        }
    }
}
