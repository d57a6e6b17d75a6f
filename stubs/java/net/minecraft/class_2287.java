// Stand-in for Minecraft's ItemStackArgumentType (class_2287): only what the mod and the host call. An item id from the item registry.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2287 implements ArgumentType<class_2290> {
    public static class_2287 method_9776(class_7157 registryAccess) {
        return new class_2287();
    }

    public static class_2290 method_9777(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2290.class);
    }

    @Override
    public class_2290 parse(String word) throws CommandSyntaxException {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(word));
        if (item == null) {
            throw new CommandSyntaxException("Unknown item '" + word + "'");
        }
        return new class_2290(item);
    }
}
