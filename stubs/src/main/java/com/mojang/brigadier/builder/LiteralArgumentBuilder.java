// Stand-in for Brigadier: a node matched by one fixed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }
    @Override public String getName() { return literal; }

    @Override
    public Object parse(StringReader reader) {
        // Brigadier matches literal words in its command nodes; in this stub the builder parses
        // them itself.
        String word = reader.readWhile(c -> c != ' ');
        return word.equals(literal) ? word : null;
    }
}
