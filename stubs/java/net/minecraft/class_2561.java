// Stand-in for Minecraft's Text (class_2561): only what the mod and the host call.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    static class_5250 method_43473() {
        return new class_5250("", false);
    }

    /** The plain text, translated through the loaded language file. */
    String getString();

    /** The text with each coloured part marked by its colour, as <#rrggbb>. */
    String toColoredString();
}
