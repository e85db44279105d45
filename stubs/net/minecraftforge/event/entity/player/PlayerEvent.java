// Stand-in for Forge's PlayerEvent: PlayerLoggedInEvent is posted when a player joins the server.
package net.minecraftforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent {
    public static class PlayerLoggedInEvent extends Event {
        private final ServerPlayer entity;

        public PlayerLoggedInEvent(ServerPlayer entity) { this.entity = entity; }
        public ServerPlayer getEntity() { return entity; }
    }
}
