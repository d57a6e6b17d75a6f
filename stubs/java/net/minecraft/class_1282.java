// Stand-in for Minecraft's DamageSource (class_1282): only what the mod and the host call.
package net.minecraft;

public record class_1282(String name, class_1297 attacker) {
}
