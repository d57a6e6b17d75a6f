// Stand-in for Minecraft's BowItem (class_1753): only what the mod and the host call. Draws with an arrow in the inventory and
// shoots it on release; power grows with the draw to full at 20 ticks.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    /**
     * This is linear in this stub; Minecraft uses (f*f + 2f) / 3, so 10 ticks give 0.42, not 0.5.
     */
    public static float method_7722(int useTicks) {
        return Math.min(1.0F, useTicks / 20.0F);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user.method_18808(user.method_5998(hand)).method_7960()) {
            return class_1269.FAIL;
        }
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        class_1799 arrows = user.method_18808(stack);
        float power = method_7722(method_7881(stack, user) - remainingUseTicks);
        if (!(user instanceof class_1657 player) || arrows.method_7960() || power < 0.1F) {
            return false;
        }
        class_1667 arrow = new class_1667(world, player, new class_1799(class_1802.field_8107), stack);
        arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, power * 3.0F, 1.0F);
        arrow.method_7439(power >= 1.0F);
        world.method_8649(arrow);
        arrows.decrement(1);
        return true;
    }
}
