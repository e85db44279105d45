// Stand-in for the game's Player, on the server or this client: name, health, experience level and the item in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public class Player {
    private final String name;
    private final float health = 20;
    public int f_36078_;
    private final ItemStack mainHand = new ItemStack("Air");

    public Player(String name) { this.name = name; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public float m_21223_() { return health; }
    public ItemStack m_21205_() { return mainHand; }

    public record ItemStack(String name) {
        public Component m_41786_() { return Component.m_237113_(name); }
    }
}
