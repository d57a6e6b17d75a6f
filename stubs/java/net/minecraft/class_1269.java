// Stand-in for Minecraft's ActionResult (class_1269): only what the mod and the host call.
package net.minecraft;

public interface class_1269 {
    class_9860 field_21466 = new class_9860("consume");
    class_1269 PASS = new Other("pass");
    class_1269 FAIL = new Other("fail");

    record class_9860(String name) implements class_1269 {
    }

    record Other(String name) implements class_1269 {
    }
}
