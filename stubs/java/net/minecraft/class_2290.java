// Stand-in for Minecraft's ItemStackArgument (class_2290): only what the mod and the host call.
package net.minecraft;

public record class_2290(class_1792 item) {
    /**
     * checkOverstack is ignored; Minecraft throws when count exceeds the item's stack size.
     */
    public class_1799 method_9781(int count, boolean checkOverstack) {
        return new class_1799(item, count);
    }
}
