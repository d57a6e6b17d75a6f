// Stand-in for Minecraft's AdvancementEntry (class_8779): only what the mod and the host call.
package net.minecraft;

public record class_8779(class_2960 comp_1919) {
}
