/*
 * Sets up one named network channel for the mod and registers the server-to-client packet types on
 * it. Both the client and the server predicates accept a peer only when the reported version
 * string equals PROTOCOL_VERSION. Each packet class gets an index and its encode, decode and
 * handle methods only inside register(), so that method has to run before any of these packets is
 * sent or received.
 */
package com.example.mymod;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class MyModNetwork {
    /**
     * Both sides compare against this string, so a peer reporting any other value is refused by
     * the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation(MyMod.MODID, "main_channel"))
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .simpleChannel();

    public static void register() {
        // id is post-incremented inside each registerMessage call, so those three calls take
        // indices 0, 1 and 2 in the order they are written.
        int id = 0;
        CHANNEL.messageBuilder(SyncMessageLogPacket.class, 0)
                .encoder(SyncMessageLogPacket::toBytes)
                .decoder(SyncMessageLogPacket::new)
                .consumerMainThread(SyncMessageLogPacket::handle)
                .add();
        CHANNEL.registerMessage(
                id++,
                SyncMessageLogPacket.class,
                SyncMessageLogPacket::toBytes,
                SyncMessageLogPacket::new,
                SyncMessageLogPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        CHANNEL.registerMessage(
                id++, // Увеличиваем id
                MessageShowCustomMessage.class,
                MessageShowCustomMessage::toBytes,
                MessageShowCustomMessage::new,
                MessageShowCustomMessage::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        CHANNEL.registerMessage(
                id++, // Еще один id
                MessagePersonalLogPacket.class,
                MessagePersonalLogPacket::toBytes,
                MessagePersonalLogPacket::new,
                MessagePersonalLogPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}
