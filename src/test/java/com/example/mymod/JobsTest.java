/*
 * Drives one shared en_us launch through typed lines and checks what gets printed: command
 * feedback, HUD and log-window drawing, packets sent to joining players, the log's size cap and
 * message expiry. BeforeAll starts the mod only once, so all tests share one game folder.
 * BeforeEach clears the log and closes the window, but it does not remove players joined by
 * earlier tests.
 */
package com.example.mymod;

import static com.example.mymod.Launch.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs in one start (en_us); each test begins with an empty log and the window closed. */
class JobsTest {
/**
 * Output printed while the mod loaded, kept for the load test.
 */
static String started;

@BeforeAll
static void start() throws Exception {
started = Launch.start("en_us", null);
}

@BeforeEach
void reset() throws Exception {
// A click grabs the mouse again, which closes a window left open by the previous test; the frame
// lets that take effect.
type("/clearmessages", "click", "frame");
}

/**
 * MULTILINE makes ^ and $ match at each printed line, so the result is the number of matching draw
 * calls.
 */
static long count(String printed, String regex) {
return Pattern.compile(regex, Pattern.MULTILINE).matcher(printed).results().count();
}

@Test
void loadsWithImagesFolderAndConfig() throws Exception {
assertTrue(started.contains("Мод pm успешно загружен!"));
assertTrue(Files.isDirectory(Launch.dir.resolve("mods/pm/images")));
String config = Files.readString(Launch.dir.resolve("config/pm-common.toml"));
assertTrue(config.contains("#Enable message log") && config.contains("enableMessageLog = true") && config.contains("enableShakingText = true"), config);
}

@Test
void messageShownWithPlaceholders() throws Exception {
String out = type("/perfectmessage @s \"Hi %player_name% %player_health% %player_xp% %item_in_hand%\"", "frame");
// No duration was given, so the command's default of 10 seconds is used.
assertTrue(out.contains("Message sent to 1 players for 10 seconds. and logged."), out);
for (String word : List.of("'Dev'", "'20.0'", "'0'", "'Air'")) assertTrue(out.contains("text " + word), word);
// another target gets his own name: index, 1 + 13 bytes of "Hi Alexandra!", 2 bytes of 10000 ms
assertTrue(type("join Alexandra", "/perfectmessage Alexandra \"Hi %player_name%!\"").contains("17 bytes of MessageShowCustomMessage sent to Alexandra"));
}

@Test
void joiningPlayerGetsTheLog() throws Exception {
type("/perfectmessage @s hello");
// index, one message of 5 bytes, one image flag
assertTrue(type("join Alex").contains("10 bytes of SyncMessageLogPacket sent to Alex"));
}

@Test
void logWindowOpensScrollsAndCloses() throws Exception {
// With an empty log, the key prints an action-bar notice instead of opening the window.
assertTrue(type("key N").contains("[action bar] Message log is empty!"));
// Seven messages are more than the window shows at once, so the scroll hints appear.
for (int i = 1; i <= 7; i++) type("/perfectmessage @s m" + i);
// the messages (no images) come back to this client through the channel before the window draws them
String open = type("key N", "frame");
assertTrue(open.contains("texture pm:textures/gui/window_background.png") && open.contains("text 'm1'") && open.contains("↑ Scroll up"), open);
assertTrue(type("scroll 1", "frame").contains("↓ Scroll down"));
// The click closes the window, so the second frame draws no background.
assertFalse(type("click", "frame", "frame").contains("window_background"));
// The first press opens the window and the second closes it again.
assertFalse(type("key N", "key N", "frame").contains("window_background"));
// A 300-character word with no spaces must still be drawn as one text line.
String longWord = "x".repeat(300);
type("/perfectmessage @s " + longWord);
assertTrue(type("key N", "frame").contains("text '" + longWord + "'"));
}

@Test
void clearMessagesEmptiesTheLog() throws Exception {
type("/perfectmessage @s kept");
assertTrue(type("/clearmessages").contains("All messages successfully cleared!"));
assertTrue(type("key N").contains("Message log is empty!"));
}

@Test
void formattingInHudAndWindow() throws Exception {
// A blank 4×4 PNG is enough for an image name in the text to be recognised; it is drawn at 15×15.
ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", Launch.dir.resolve("mods/pm/images/Star.png").toFile());
String out = type("/perfectmessage @s \"Star.png &cred &gradient[FF0000->0000FF]Hello&gradient[]\"", "key N", "frame");
// Each count is 2 because the HUD and the log window both draw the message.
assertEquals(2, count(out, "^text 'red' .*#FF5555$"), out);
assertEquals(2, count(out, "^text 'H' .*#FF0000$"));
// The gradient runs over the five letters of Hello, and the third one sits halfway along. Red and
// blue are then each 255/2 truncated to 127, which gives #7F007F.
assertEquals(2, count(out, "^text 'l' .*#7F007F$"));
assertEquals(2, count(out, "^text 'o' .*#0000FF$"));
assertEquals(2, count(out, "^texture minecraft:dynamic/pm/images/star.png_\\d+ at \\S+ size 15x15$"));
// Colours written with a leading # are accepted too.
assertTrue(type("/perfectmessage @s \"&gradient[#FF0000->#0000FF]Hi&gradient[]\"", "frame").contains("text 'Hi' "));
}

@Test
void personalLogPacketReachesTheClientLog() {
// The assertion follows the send directly, so the test relies on the packet being handled before
// send returns.
MyModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> ServerPlayer.ONLINE.get(0)), new MessagePersonalLogPacket("just for you"));
assertEquals(List.of("just for you"), MyMod.getClientLog());
}

@Test
void commandErrorsAreRejected() throws Exception {
// Rejects 0 and 61 as out of the 1–60 range, an unknown player, and a missing message.
String out = type("/perfectmessage @s hi 0", "/perfectmessage @s hi 61", "/perfectmessage Nobody hi", "/perfectmessage @s");
assertTrue(out.contains("Integer must not be less than 1, found 0") && out.contains("Integer must not be more than 60, found 61"), out);
assertTrue(out.contains("No player was found") && out.contains("Unknown or incomplete command"), out);
assertFalse(out.contains("Message sent"));
}

@Test
void unloggedMessageLeavesTheLogAlone() throws Exception {
// The trailing false turns logging off for this one message.
assertTrue(type("/perfectmessage @s quiet 5 false").contains("and not logged."));
assertTrue(type("key N").contains("Message log is empty!"));
}

@Test
void sixteenthMessageDropsTheFirst() throws Exception {
// The oldest entry is dropped once the sixteenth message arrives.
for (int i = 1; i <= 16; i++) type("/perfectmessage @s msg" + i);
String window = type("key N", "frame");
assertTrue(window.contains("text 'msg2'"), window);
assertFalse(window.contains("text 'msg1'"));
}

@Test
void hudMessageGoneAfterItsDuration() throws Exception {
assertTrue(type("/perfectmessage @s brief 1", "frame").contains("text 'brief'"));
// 1100 ms is 100 ms past the one-second duration.
assertFalse(type("wait 1100", "frame").contains("text 'brief'"));
}
}
