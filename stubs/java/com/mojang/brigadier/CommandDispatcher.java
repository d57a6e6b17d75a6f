// Stand-in for Brigadier's dispatcher: walks the registered tree word by word; a node whose requirement fails is not there.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public List<String> commandNames() {
        List<String> names = new ArrayList<>();
        for (ArgumentBuilder<S, ?> root : roots) {
            names.add(((LiteralArgumentBuilder<?>) root).literal);
        }
        return names;
    }

    /**
     * Unlike Brigadier, which needs single spaces and tries every argument sibling, this stub
     * trims the input, splits it on runs of spaces, and parses a word only with the first
     * permitted argument child, so that child's parse error ends the command.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> level = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : level) {
                if (child.requirement.test(source) && child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(word)) {
                    next = child;
                }
            }
            for (ArgumentBuilder<S, ?> child : level) {
                if (next == null && child.requirement.test(source) && child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    arguments.put(argument.name, argument.type.parse(word));
                    next = child;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
            node = next;
            level = next.children;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
