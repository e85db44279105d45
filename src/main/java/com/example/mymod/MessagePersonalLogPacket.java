/*
 * Carries one text line to a client, where it is appended to the personal log; the decoding
 * constructor must read fields in the order toBytes writes them.
 */
package com.example.mymod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MessagePersonalLogPacket {
private final String message;

public MessagePersonalLogPacket(String message) {
this.message = message;
}

// Конструктор для декодирования
public MessagePersonalLogPacket(FriendlyByteBuf buf) {
this.message = buf.m_130136_(32767);
}

// Кодирование пакета
public void toBytes(FriendlyByteBuf buf) {
buf.m_130070_(message);
}

// Обработка пакета на клиенте: добавить сообщение в личный журнал
public void handle(Supplier<NetworkEvent.Context> ctx) {
NetworkEvent.Context context = ctx.get();
// Queued to run on the game's main thread rather than on the network thread that calls the
// handler.
context.enqueueWork(() -> MyMod.addClientLog(message));
context.setPacketHandled(true);
}
}
