// Stand-in for brigadier's StringArgumentType: a "quoted string" with \" and \\ escapes, or one bare word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements CommandDispatcher.ArgumentType<String> {
    public static StringArgumentType string() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public String parse(CommandDispatcher.Reader reader) throws CommandSyntaxException {
        // Bare words here keep any character up to a space; brigadier's unquoted words allow only
        // letters, digits and _-.+.
        if (!reader.canRead() || reader.s.charAt(reader.pos) != '"') return reader.word();
        StringBuilder text = new StringBuilder();
        for (reader.pos++; reader.canRead(); ) {
            char c = reader.s.charAt(reader.pos++);
            if (c == '"') return text.toString();
            if (c == '\\') {
                c = reader.canRead() ? reader.s.charAt(reader.pos++) : ' ';
                if (c != '"' && c != '\\') throw new CommandSyntaxException("Invalid escape sequence '\\" + c + "' in quoted string");
            }
            text.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string");
    }
}
