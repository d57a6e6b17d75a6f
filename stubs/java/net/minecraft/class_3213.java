// Stand-in for Minecraft's ServerBossBar (class_3213): only what the mod and the host call.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private static final String[] COLORS = {"pink", "blue", "red", "green", "yellow", "purple", "white"};
    private final Set<class_3222> players = new LinkedHashSet<>();
    private String shown = "";

    public class_3213(class_2561 name, class_1260 color, class_1261 style) {
        super(name, color, style);
    }

    public void method_14088(class_3222 player) {
        // The game sends the bar to a new player only while it is visible, but this stub has no
        // visibility and logs it on every new add.
        if (players.add(player)) {
            Host.log("bossbar " + describe() + " shown to " + player.method_5477().getString());
        }
    }

    public void method_14089(class_3222 player) {
        if (players.remove(player)) {
            Host.log("bossbar " + describe() + " hidden from " + player.method_5477().getString());
        }
    }

    @Override
    public void method_5408(float percent) {
        super.method_5408(percent);
        String now = describe();
        if (!players.isEmpty() && !now.equals(shown)) {
            Host.log("bossbar " + now);
        }
        shown = now;
    }

    private String describe() {
        return "'" + name.getString() + "' " + COLORS[color.ordinal()] + String.format(" %.2f", percent);
    }
}
