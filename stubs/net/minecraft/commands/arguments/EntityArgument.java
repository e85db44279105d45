// Stand-in for the game's EntityArgument: a players selector (@a, @p, @s or a player's name).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static CommandDispatcher.ArgumentType<String> m_91470_() { return CommandDispatcher.Reader::word; }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        List<ServerPlayer> players = switch (selector) {
            case "@a" -> List.copyOf(ServerPlayer.ONLINE);
            case "@p", "@s" -> List.of(context.getSource().player);
            // Names match case-sensitively here; the game looks players up by name ignoring case.
            default -> ServerPlayer.ONLINE.stream().filter(p -> p.m_7755_().getString().equals(selector)).toList();
        };
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
