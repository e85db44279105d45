// Stand-in for the game's Commands: builds literal and argument nodes of the command tree.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;

public class Commands {
    public static CommandDispatcher.Node<CommandSourceStack> m_82127_(String name) { return new CommandDispatcher.Node<>(name, null); }

    public static <T> CommandDispatcher.Node<CommandSourceStack> m_82129_(String name, CommandDispatcher.ArgumentType<T> type) { return new CommandDispatcher.Node<>(name, type); }
}
