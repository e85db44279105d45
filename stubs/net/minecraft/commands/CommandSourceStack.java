// Stand-in for the game's CommandSourceStack: the player who runs a command, who is told its feedback.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { System.out.println(message.get().getString()); }
}
