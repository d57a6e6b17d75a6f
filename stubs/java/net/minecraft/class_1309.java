// Stand-in for Minecraft's LivingEntity (class_1309): only what the mod and the host call. Status effects tick before the entity
// moves; gravity comes from its attribute; damage, resistance, fall damage and knockback.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Minecraft's LivingEntity, damage here ignores armour and has no hurt cooldown between
 * hits, and dying removes the entity at once rather than after the death animation. Knockback
 * ignores knockback resistance. Asking for any attribute gives an instance at its default value,
 * where the game gives null for one the entity lacks. A stronger status effect replaces the
 * current one outright, while the game keeps the weaker one hidden underneath to resume later.
 */
public abstract class class_1309 extends class_1297 {
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();
    protected final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    protected float health = 20.0F;
    protected class_1268 activeHand;
    protected int itemUseTimeLeft;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1293 instance : new ArrayList<>(effects.values())) {
            class_1291 effect = instance.effect.value();
            if (effect.method_5552(instance.duration, instance.amplifier) && world instanceof class_3218 serverWorld
                    && !effect.method_5572(serverWorld, this, instance.amplifier)) {
                effects.remove(effect, instance);
            } else if (--instance.duration <= 0) {
                effects.remove(effect, instance);
            }
        }
        if (activeHand != null) {
            itemUseTimeLeft--;
        }
        if (method_5805()) {
            move(method_5996(class_5134.field_49078).getValue(), 0.91);
        }
    }

    @Override
    protected void onLanding(float fallDistance) {
        double safe = method_5996(class_5134.field_49079).getValue();
        if (fallDistance > safe) {
            method_64397((class_3218) world, world.method_48963().fall(), (float) Math.ceil(fallDistance - safe));
        }
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        class_1293 resistance = effects.get(class_1294.field_5907.value());
        if (resistance != null) {
            amount *= Math.max(0, 1 - 0.2F * (resistance.amplifier + 1));
        }
        health = Math.max(0, health - amount);
        Host.log(describe() + String.format(" took %.1f %s damage, health %.1f", amount, source.name(), health));
        if (health <= 0) {
            onDeath();
        }
        return true;
    }

    protected void onDeath() {
        remove("died");
    }

    @Override
    public void method_5768(class_3218 world) {
        health = 0;
        onDeath();
    }

    public void method_6005(double strength, double towardX, double towardZ) {
        double length = Math.sqrt(towardX * towardX + towardZ * towardZ);
        if (strength <= 0 || length == 0) {
            return;
        }
        velocity = new class_243(velocity.field_1352 / 2 - towardX / length * strength,
                onGround ? Math.min(0.4, velocity.field_1351 / 2 + strength) : velocity.field_1351,
                velocity.field_1350 / 2 - towardZ / length * strength);
        field_6037 = true;
        Host.log(describe() + " knocked back to velocity " + velocity);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute.value(), class_1324::new);
    }

    public boolean method_6092(class_1293 instance) {
        class_1291 effect = instance.effect.value();
        class_1293 current = effects.get(effect);
        if (current != null && (instance.amplifier < current.amplifier
                || instance.amplifier == current.amplifier && instance.duration <= current.duration)) {
            return false;
        }
        effects.put(effect, instance);
        if (current == null) {
            Host.log(describe() + " gained " + instance);
        }
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect.value()) != null;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect.value());
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? method_6047() : method_6079();
    }

    public class_1799 method_6047() {
        return equipment.getOrDefault(class_1304.field_6173, class_1799.field_8037);
    }

    public class_1799 method_6079() {
        return equipment.getOrDefault(class_1304.field_6171, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        Host.log(describe() + " is using " + stack.method_7909());
    }

    /** Lets go of the item in use, as releasing the use key does. */
    public void stopUsingItem() {
        if (activeHand != null) {
            class_1799 stack = method_5998(activeHand);
            activeHand = null;
            stack.method_7909().method_7840(stack, world, this, itemUseTimeLeft);
        }
    }

    public boolean method_6039() {
        return activeHand != null && method_5998(activeHand).method_31574(class_1802.field_8255);
    }

    public class_1799 method_18808(class_1799 weapon) {
        return class_1799.field_8037;
    }
}
