/*
 * Hooks client setup into mod loading: initClient adds onClientSetup as a listener on the mod's
 * own event bus and registers ForgeHooksClient.ClientEvents on the global Forge event bus.
 */
package com.example.mymod;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ClientMod {

    public static void initClient() {
        // Подписка на события мода
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(ClientMod::onClientSetup);

        // Регистрация клиентских событий Forge
        MinecraftForge.EVENT_BUS.register(ForgeHooksClient.ClientEvents.class);
    }

    private static void onClientSetup(final FMLClientSetupEvent event) {
    }
}
