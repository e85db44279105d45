// Stand-in for Forge's SimpleChannel: encodes a message by its index; the local player decodes and handles it, another player is told the bytes.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Codec> codecs = new HashMap<>();

    private record Codec(int index, Class<?> type, BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer consumer) {}

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
        codecs.put(index, new Codec(index, type, encoder, decoder, consumer));
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) { return new MessageBuilder<>(type, index); }

    public void send(List<ServerPlayer> players, Object message) {
        Codec codec = codecs.values().stream().filter(c -> c.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass().getName()));
        for (ServerPlayer player : players) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130130_(codec.index);
            codec.encoder.accept(message, buf);
            // Nothing is actually sent: a copy for a player who is not local only has its byte
            // count printed, and only the local copy is decoded and handled.
            if (!player.local) {
                System.out.println("[" + name + "] " + buf.readableBytes() + " bytes of " + codec.type.getSimpleName() + " sent to " + player.m_7755_().getString());
                continue;
            }
            Codec received = codecs.get(buf.m_130242_());
            NetworkEvent.Context context = new NetworkEvent.Context();
            received.consumer.accept(received.decoder.apply(buf), (Supplier<NetworkEvent.Context>) () -> context);
            if (!context.getPacketHandled()) System.out.println("[" + name + "] " + received.type.getSimpleName() + " was not handled");
        }
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final int index;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int index) { this.type = type; this.index = index; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        /**
         * Forge's version runs the handler on the main thread and marks the packet handled itself;
         * this stub stores the handler as is, so the handler must set that flag.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }
        public void add() { registerMessage(index, type, encoder, decoder, consumer, Optional.empty()); }
    }
}
