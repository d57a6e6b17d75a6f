// Stand-in for Minecraft's MutableText (class_5250): only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Joins own content with siblings; translatable content comes from LANGUAGE or stays the key, and
 * coloured output tags only parts with a colour and non-empty text.
 */
public class class_5250 implements class_2561 {
    /** The language file's translations, loaded by the host at start. */
    public static final Map<String, String> LANGUAGE = new ConcurrentHashMap<>();
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    private String own() {
        return translatable ? LANGUAGE.getOrDefault(content, content) : content;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(own());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toColoredString() {
        StringBuilder text = new StringBuilder(style.color() == null || own().isEmpty() ? "" : String.format("<#%06x>", style.color()));
        text.append(own());
        siblings.forEach(sibling -> text.append(sibling.toColoredString()));
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
