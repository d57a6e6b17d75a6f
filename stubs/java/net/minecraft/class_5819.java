// Stand-in for Minecraft's Random (class_5819): only what the mod and the host call.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    final Random random = new Random();

    public float method_43057() {
        return random.nextFloat();
    }
}
