/*
 * Carries a list of log messages and a second list of optional image names from the server to the
 * client. toBytes writes each list as a count followed by its entries, and the buffer constructor
 * reads them back in exactly that order. handle defers the client update to the main thread and
 * passes both lists to MyMod.INSTANCE.updateClientMessageLog.
 */
package com.example.mymod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncMessageLogPacket {
    private final List<String> messageLog;
    private final List<String> messageImages;

    public SyncMessageLogPacket(List<String> messageLog, List<String> messageImages) {
        this.messageLog = messageLog;
        this.messageImages = messageImages;
    }

    // Конструктор для декодирования
    public SyncMessageLogPacket(FriendlyByteBuf buf) {
        this.messageLog = new ArrayList<>();
        this.messageImages = new ArrayList<>();
        int size = buf.m_130242_();
        for (int i = 0; i < size; i++) {
            this.messageLog.add(buf.m_130136_(32767));
        }
        int imagesSize = buf.m_130242_();
        for (int i = 0; i < imagesSize; i++) {
            // Each image entry starts with a flag. False stands for a null name, which keeps the
            // decoded list the same length and order as the one that was encoded.
            boolean hasImage = buf.readBoolean();
            if (hasImage) {
                this.messageImages.add(buf.m_130136_(32767));
            } else {
                this.messageImages.add(null);
            }
        }
    }

    // Кодирование пакета
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130130_(messageLog.size());
        for (String msg : messageLog) {
            buf.m_130070_(msg);
        }
        buf.m_130130_(messageImages.size());
        for (String imageName : messageImages) {
            // A null image name is written as a lone false flag. For example, ["a", null] becomes
            // a count of 2, then true plus "a", then false.
            if (imageName != null) {
                buf.writeBoolean(true);
                buf.m_130070_(imageName);
            } else {
                buf.writeBoolean(false);
            }
        }
    }

    // Обработка пакета на клиенте
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The update is queued to run on the main thread, while setPacketHandled below runs right
        // away on the calling thread.
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            // If either f_91073_ or f_91074_ is null, the queued work neither logs nor updates
            // anything, and the packet's contents are dropped.
            if (minecraft.f_91073_ != null && minecraft.f_91074_ != null) {
                MyMod.LOGGER.info("Получен журнал сообщений от сервера: " + String.join(", ", messageLog));
                // Обновление клиентского журнала сообщений
                MyMod.INSTANCE.updateClientMessageLog(messageLog, messageImages);
            }
        });
        context.setPacketHandled(true);
    }
}
