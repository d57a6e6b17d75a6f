package com.zalvono.mysticsmpgems;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.Function;
import java.util.stream.Stream;

import net.fabricmc.loader.Launch;

/**
 * Starts the game (the host stand-in, through the loader stand-in) once per JVM, in the working
 * directory surefire gives, and runs host commands on it as a player would type them.
 */
final class Game {
    private static Function<String, String> host;

    private Game() {
    }

    /** Removes what an earlier run left in the game directory. */
    static void clean() throws IOException {
        for (String name : new String[] {"config", "gem_tracking.json"}) {
            if (Files.exists(Path.of(name))) {
                try (Stream<Path> files = Files.walk(Path.of(name))) {
                    // Reverse order deletes each file before the directory holding it, since walk
                    // lists a directory ahead of its contents.
                    files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
        }
    }

    static void write(String name, String content) throws IOException {
        // toAbsolutePath gives a bare name like gem_tracking.json a parent directory to create.
        Files.createDirectories(Path.of(name).toAbsolutePath().getParent());
        Files.writeString(Path.of(name), content);
    }

    static String read(String name) throws IOException {
        return Files.readString(Path.of(name));
    }

    static String start() throws Exception {
        host = Launch.open();
        // The empty command returns what the start printed.
        return host.apply("");
    }

    static String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            // Outputs are joined in order, so one assertion can span several commands.
            out.append(host.apply(command));
        }
        return out.toString();
    }

    static void assertShows(String output, String... expected) {
        for (String line : expected) {
            // This is a substring match, so the expected text may be a fragment of a line.
            assertTrue(output.contains(line), "expected '" + line + "' in:\n" + output);
        }
    }
}
