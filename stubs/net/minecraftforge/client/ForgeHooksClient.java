// Stand-in for Forge's ForgeHooksClient: its ClientEvents class has no listeners.
package net.minecraftforge.client;

public class ForgeHooksClient {
    public static class ClientEvents {}
}
