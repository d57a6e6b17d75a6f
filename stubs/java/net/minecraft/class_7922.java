// Stand-in for Minecraft's DefaultedRegistry (class_7922): only what the mod and the host call.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    public class_7922(String name) {
        super(name);
    }
}
