// Stand-in for the game's ServerPlayer: a player on the server; the local one plays on this client.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public static final List<ServerPlayer> ONLINE = new ArrayList<>();
    public final boolean local;

    public ServerPlayer(String name, boolean local) { super(name); this.local = local; }
}
