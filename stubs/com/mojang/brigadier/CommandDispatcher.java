// Stand-in for brigadier's CommandDispatcher: a tree of literal and argument nodes that parses a typed line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> command) { root.children.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Reader reader = new Reader(input);
        Map<String, Object> arguments = new HashMap<>();
        Node<S> node = root;
        while (reader.canRead()) {
            if (node != root && reader.s.charAt(reader.pos++) != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
            node = node.child(reader, arguments);
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }

    public interface ArgumentType<T> { T parse(Reader reader) throws CommandSyntaxException; }

    /** A literal (type null) or an argument, with the nodes that may follow it and the command run when the line ends there. */
    public static class Node<S> {
        private final String name;
        private final ArgumentType<?> type;
        private final List<Node<S>> children = new ArrayList<>();
        private Command<S> command;

        public Node(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }

        private Node<S> child(Reader reader, Map<String, Object> arguments) throws CommandSyntaxException {
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
            int start = reader.pos;
            // Children are tried in order and the first that parses is taken. Brigadier instead
            // tries every matching branch to the end of the line and keeps the best parse.
            for (Node<S> child : children) {
                try {
                    if (child.type == null && reader.word().equals(child.name)) return child;
                    if (child.type != null) { arguments.put(child.name, child.type.parse(reader)); return child; }
                } catch (CommandSyntaxException e) { error = e; }
                reader.pos = start;
            }
            throw error;
        }
    }

    public static class Reader {
        public final String s;
        public int pos;

        public Reader(String s) { this.s = s; }
        public boolean canRead() { return pos < s.length(); }
        public String word() { int start = pos; while (canRead() && s.charAt(pos) != ' ') pos++; return s.substring(start, pos); }
    }
}
