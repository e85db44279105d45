// Stand-in for the game's ServerPlayer: a player on the server; the local one plays on this client.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class ServerPlayer {
    public static final List<ServerPlayer> ONLINE = new ArrayList<>();
    private final String name;
    public final boolean local;

    public ServerPlayer(String name, boolean local) { this.name = name; this.local = local; }
    public Component m_7755_() { return Component.m_237113_(name); }
}
