// Stand-in for Minecraft's DamageSources (class_8109): only what the mod and the host call.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker);
    }

    public class_1282 method_48809() {
        return new class_1282("lightningBolt", null);
    }

    public class_1282 method_48813() {
        return new class_1282("onFire", null);
    }

    public class_1282 fall() {
        return new class_1282("fall", null);
    }
}
