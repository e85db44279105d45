/*
 * Carries a text and a display time to a client, which stores both in MyMod's shared message state
 * and then switches the on-screen message on. The decoding constructor reads the message and then
 * the duration, in the order toBytes writes them.
 */
package com.example.mymod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MessageShowCustomMessage {
private final String message;
private final int duration;

public MessageShowCustomMessage(String message, int duration) {
this.message = message;
this.duration = duration;
}

// Конструктор для декодирования
public MessageShowCustomMessage(FriendlyByteBuf buf) {
this.message = buf.m_130136_(32767);
this.duration = buf.m_130242_();
}

// Кодирование пакета
public void toBytes(FriendlyByteBuf buf) {
buf.m_130070_(message);
buf.m_130130_(duration);
}

// Обработка пакета на клиенте: показать сообщение на экране
public void handle(Supplier<NetworkEvent.Context> ctx) {
NetworkEvent.Context context = ctx.get();
context.enqueueWork(() -> {
MyMod.setCustomMessage(message);
MyMod.setDisplayDuration(duration);
// Timing starts from the client's clock when the packet is handled, not from when it was sent.
MyMod.setMessageStartTime(System.currentTimeMillis());
MyMod.setShowMessage(true);
});
context.setPacketHandled(true);
}
}
