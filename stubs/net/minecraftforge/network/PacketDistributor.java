// Stand-in for Forge's PacketDistributor: the players a message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player.get()));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> List.copyOf(ServerPlayer.ONLINE));
    private final Function<Supplier<T>, List<ServerPlayer>> players;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> players) { this.players = players; }
    /**
     * Forge's with returns a packet target, not a list of players.
     */
    public List<ServerPlayer> with(Supplier<T> argument) { return players.apply(argument); }
    public List<ServerPlayer> noArg() { return players.apply(null); }
}
