// Stand-in for Brigadier: holds the command trees and runs a command line against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Replaces any earlier root with the same name, whereas Brigadier merges the new literal into
     * the existing node, keeping its children and adding the new ones.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.removeIf(r -> r.getName().equals(command.getName()));
        roots.add(command);
    }

    /**
     * Walks the tree word by word: literals are tried before arguments, and a node whose
     * requirement the source fails is unknown to it.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        while (reader.canRead()) {
            if (node != null) reader.skip();
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException refused = null;
            for (boolean literals : new boolean[] {true, false}) {
                // Stops at the first child that parses, while Brigadier tries every relevant child
                // and keeps the best result.
                for (ArgumentBuilder<S, ?> child : candidates) {
                    if (next != null || child instanceof LiteralArgumentBuilder != literals || !child.getRequirement().test(source))
                        continue;
                    StringReader attempt = new StringReader(input);
                    attempt.setCursor(start);
                    try {
                        Object value = child.parse(attempt);
                        if (value == null) continue;
                        if (!literals) arguments.put(child.getName(), value);
                        next = child;
                        reader.setCursor(attempt.getCursor());
                    } catch (CommandSyntaxException e) {
                        refused = e;
                    }
                }
            }
            if (next == null) {
                if (refused != null) throw refused;
                throw reader.error("Unknown or incomplete command", start);
            }
            node = next;
            candidates = node.getChildren();
        }
        if (node == null || node.getCommand() == null)
            throw reader.error("Unknown or incomplete command", reader.getCursor());
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
