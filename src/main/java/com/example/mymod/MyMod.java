package com.example.mymod;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;

@Mod(MyMod.MODID)
public class MyMod {
/**
 * MODID also serves as the namespace of WINDOW_BACKGROUND, so that texture must sit under this
 * namespace in the resources.
 */
public static final String MODID = "pm";
public static final Logger LOGGER = LogUtils.getLogger();
/**
 * Set in the constructor; public static so code outside this class can reach instance methods such
 * as updateClientMessageLog.
 */
public static MyMod INSTANCE;
/**
 * Wrapped lines keyed by message text, so identical messages share one entry. addMessageToLog and
 * updateClientMessageLog fill it with lines wrapped at 200 pixels; renderCenteredMessageLog wraps
 * at its own computed width only when a key is missing.
 */
private final Map<String, List<FormattedLine>> messageCache = new ConcurrentHashMap<>();
/**
 * Grows by one entry per addClientLog call and is never trimmed here; getClientLog returns this
 * same list, not a copy.
 */
public static final List<String> CLIENT_LOG = new ArrayList<>();
/**
 * Text of each history entry, oldest first, at most maxMessages long; index i here matches index i
 * in messageImages.
 */
private final List<String> messageLog = new ArrayList<>();
private final int maxMessages = 15;
/**
 * Icon file name for the entry at the same index in messageLog, or null when that message did not
 * start with a .png word.
 */
private final List<String> messageImages = new ArrayList<>();
/**
 * File name to registered texture; entries are added only after a successful load, so a missing
 * file is looked up again on every draw.
 */
private final Map<String, ResourceLocation> imageCache = new HashMap<>();
/**
 * Keyed by "message|image", with the image part empty when there is no icon. Only addMessageToLog
 * clears it, when the oldest entry is dropped.
 */
private final Map<String, BoxDimensions> boxDimensionsCache = new HashMap<>();
private final File imagesFolder;
/**
 * Side length in GUI pixels of an icon; the blit calls pass it both as the drawn size and as the
 * texture size.
 */
private static final int IMAGE_SIZE = 15;
private static KeyMapping toggleMessageWindowKey;
/**
 * Popup state is static so the static setters below can change it without the instance;
 * onRenderGuiOverlay reads it on each overlay event.
 */
private static boolean showMessage = false;
private boolean showMessageWindow = false;
private static String customMessage = "";
private static long messageStartTime = 0;
/**
 * Popup lifetime in milliseconds; the expiry check and both fade calculations measure against it.
 */
private static long displayDuration = 10000;
/**
 * scrollPosition moves toward targetScrollPosition by scrollSpeed of the remaining distance on
 * each draw of the window: from 0 toward 1 it goes 0.2, 0.36, 0.488 and so on, giving a smooth
 * scroll.
 */
private float scrollPosition = 0;
private float targetScrollPosition = 0;
private final float scrollSpeed = 0.2f;
/**
 * Whole-step scroll index; scrollUp and scrollDown change it and copy it into
 * targetScrollPosition.
 */
private int scrollIndex = 0;
/**
 * Flattened wrapped lines of all history entries in order, appended or rebuilt alongside
 * messageCache.
 */
private final List<FormattedLine> renderedMessageCache = new ArrayList<>();
private static final ResourceLocation WINDOW_BACKGROUND = new ResourceLocation(MODID, "textures/gui/window_background.png");
private final Minecraft mc = Minecraft.m_91087_();
/**
 * Setup order: INSTANCE is published first, then the config, event bus registration and network
 * channel, then the images folder. The client-only part adds the key mapping listener on the mod
 * bus and runs ClientMod.initClient.
 */
public MyMod() {
INSTANCE = this;
ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_CONFIG);
MinecraftForge.EVENT_BUS.register(this);
MyModNetwork.register();
imagesFolder = new File(FMLPaths.GAMEDIR.get().toFile(), "mods/pm/images");
// A creation failure is only logged; construction carries on and getOrLoadImageTexture tries to
// create the folder again later.
if (!imagesFolder.exists()) {
try {
Files.createDirectories(imagesFolder.toPath());
LOGGER.info("Создана папка для изображений: {}", imagesFolder.getAbsolutePath());
} catch (IOException e) {
LOGGER.error("Не удалось создать папку для изображений: {}", e.getMessage());
e.printStackTrace();
}
}
LOGGER.info("Мод {} успешно загружен!", MODID);
// The nested lambda is the shape DistExecutor expects; its body runs only on the physical client,
// so client classes are not touched on a dedicated server.
DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
modBus.addListener(this::onRegisterKeyMappings);
MinecraftForge.EVENT_BUS.register(this);
ClientMod.initClient();
});
}
/**
 * Must have run before onKeyPress, which reads toggleMessageWindowKey without a null check.
 */
private void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
// 78 is the N key
toggleMessageWindowKey = new KeyMapping(
"key.mymod.toggle_message_window",
InputConstants.Type.KEYSYM,
78,
"key.categories.mymod"
);
event.register(toggleMessageWindowKey);
}
/**
 * Appends without any size bound or lock.
 */
public static void addClientLog(String message) {
CLIENT_LOG.add(message);
}
public static List<String> getClientLog() {
return CLIENT_LOG;
}
public static long getDisplayDuration() {
return displayDuration;
}
public static long getMessageStartTime() {
return messageStartTime;
}
public static String getCustomMessage() {
return customMessage;
}
public static boolean isShowMessage() {
return showMessage;
}
public static void setDisplayDuration(long duration) {
displayDuration = duration;
}
public static void setMessageStartTime(long startTime) {
messageStartTime = startTime;
}
/**
 * Placeholders, including %item_in_hand%, are filled from the Player read through
 * Minecraft.m_91087_().f_91074_; when that is null the text is stored unchanged. The setters are
 * independent, so the caller sets start time, duration and showMessage each, with the start time
 * set before showMessage so the first draw does not measure against an old time.
 */
public static void setCustomMessage(String message) {
MyMod.customMessage = applyPlaceholders(message, true, Minecraft.m_91087_().f_91074_);
}
public static void setShowMessage(boolean show) {
MyMod.showMessage = show;
}
/**
 * Builds /perfectmessage <targets> <message> [duration] [logToHistory]. The message uses
 * StringArgumentType.string(), so text with spaces must be quoted. Duration is 1 to 60 seconds;
 * omitting it gives 10, and omitting logToHistory gives true.
 */
@SubscribeEvent
public void onRegisterCommands(RegisterCommandsEvent event) {
LOGGER.info("Регистрируем команды");
// Adds /clearmessages to the same dispatcher before the main command.
registerCommands(event);
event.getDispatcher().register(
Commands.m_82127_("perfectmessage")
.then(Commands.m_82129_("targets", EntityArgument.m_91470_())
.then(Commands.m_82129_("message", StringArgumentType.string())
.then(Commands.m_82129_("duration", IntegerArgumentType.integer(1, 60))
.then(Commands.m_82129_("logToHistory", BoolArgumentType.bool())
.executes(ctx -> executeCommand(ctx, IntegerArgumentType.getInteger(ctx, "duration"), BoolArgumentType.getBool(ctx, "logToHistory")))
)
.executes(ctx -> executeCommand(ctx, IntegerArgumentType.getInteger(ctx, "duration"), true))
)
.executes(ctx -> executeCommand(ctx, 10, true))
)
)
);
}
/**
 * Sends the joining player the current history so their window shows the same entries as the
 * server's list. The cast expects the event's entity to be a ServerPlayer.
 */
@SubscribeEvent
public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
ServerPlayer player = (ServerPlayer) event.getEntity();
LOGGER.info("Игрок вошел в игру: {}", player.m_7755_().getString());
MyModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncMessageLogPacket(messageLog, messageImages));
}
/**
 * Returns 1 as the success count. The raw text is escape-decoded once; each target then gets its
 * own copy with %player_name%, %player_health% and %player_xp% filled, but not %item_in_hand%. The
 * history receives the decoded text before per-player filling, and addMessageToLog does its own
 * filling.
 */
private int executeCommand(CommandContext<CommandSourceStack> ctx, int durationSec, boolean logToHistory) throws CommandSyntaxException {
String raw = StringArgumentType.getString(ctx, "message");
String message = decodeUnicode(raw);
// Seconds to milliseconds for the packet: a duration of 5 becomes 5000.
int duration = durationSec * 1000;
Collection<ServerPlayer> players = EntityArgument.m_91477_(ctx, "targets");
for (ServerPlayer p : players) {
String personalized = applyPlaceholders(message, p);
MyModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new MessageShowCustomMessage(personalized, duration));
}
if (logToHistory) {
addMessageToLog(message);
}
// Feedback is built from localized parts; for 3 targets, 5 seconds and logging in English it reads
// "Message sent to 3 players for 5 seconds. and logged.".
ctx.getSource().m_288197_(() -> Component.m_237113_(
getLocalizedString("message.sent") + players.size() + getLocalizedString("players.for.duration") + durationSec + getLocalizedString("seconds") +
(logToHistory ? getLocalizedString("and.logged") : getLocalizedString("not.logged"))
), false);
return 1;
}
/**
 * /clearmessages empties the history here; no packet is sent, so clients keep their copy until the
 * next SyncMessageLogPacket reaches them.
 */
public void registerCommands(RegisterCommandsEvent event) {
event.getDispatcher().register(
Commands.m_82127_("clearmessages")
.executes(ctx -> {
clearMessageLog();
ctx.getSource().m_288197_(() -> Component.m_237113_(getLocalizedString("messages.cleared")), false);
return 1;
})
);
}
/**
 * Both lists are cleared together to keep indexes aligned; the wrap and box caches are left as
 * they are.
 */
public void clearMessageLog() {
messageLog.clear();
messageImages.clear();
}
/**
 * Russian text only when the language code equals "ru_ru" exactly; every other language gets
 * English.
 */
private String getLocalizedEmptyLogMessage() {
boolean ru = mc.m_91102_().m_264236_().equals("ru_ru");
return ru ? "Журнал сообщений пуст!" : "Message log is empty!";
}
/**
 * Acts only when the log is enabled, the toggle mapping reports a press, mc.f_91074_ is non-null
 * and mc.f_91080_ is null. With an empty history and a closed window it shows a notice instead of
 * opening; otherwise each press flips the window, with paired calls on mc.f_91067_ when opening
 * and closing.
 */
@SubscribeEvent
public void onKeyPress(InputEvent.Key event) {
if (!Config.ENABLE_MESSAGE_LOG.get()) return;
if (toggleMessageWindowKey.m_90859_() && mc.f_91074_ != null && mc.f_91080_ == null) {
// The window check lets a press still close an open window after the history was emptied.
if (messageLog.isEmpty() && !showMessageWindow) {
mc.f_91074_.m_5661_(Component.m_237113_(getLocalizedEmptyLogMessage()), true);
return;
}
mc.f_91074_.m_5496_(SoundEvents.f_12497_, 1.0f, 1.0f);
// 266 = Page Up, 267 = Page Down
if (event.getKey() == 266) {
scrollUp();
}
if (event.getKey() == 267) {
scrollDown();
}
if (showMessageWindow) {
closeMessageWindow(mc);
} else {
showMessageWindow = true;
mc.f_91067_.m_91602_();
}
}
}
/**
 * Only while the window is open: a positive delta scrolls up, zero or negative scrolls down, one
 * step per event. Cancelling keeps the game from also acting on the wheel.
 */
@SubscribeEvent
public void onMouseScroll(InputEvent.MouseScrollingEvent event) {
if (!showMessageWindow) return;
if (event.getScrollDelta() > 0) {
scrollUp();
} else {
scrollDown();
}
event.setCanceled(true);
}
/**
 * Draws the history window first and the popup after, so the popup lies above the window. If
 * mc.f_91067_.m_91600_() reports true while the window is open, the window is closed instead of
 * drawn.
 */
@SubscribeEvent
public void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
if (showMessageWindow && Config.ENABLE_MESSAGE_LOG.get()) {
if (mc.f_91067_.m_91600_()) {
closeMessageWindow(mc);
return;
}
renderCenteredMessageLog(event.getGuiGraphics());
}
if (showMessage) {
long now = System.currentTimeMillis();
// Expiry example: started at 1000 with a duration of 5000, the popup is still drawn at 6000 and
// switched off at 6001.
if (now - messageStartTime > displayDuration) {
showMessage = false;
} else {
// Background and text fade on separate schedules, each computed from the same start time.
float bg = calculateBackgroundFadeFactor(now);
float txt = calculateTextFadeFactor(now);
renderCustomMessage(event.getGuiGraphics(), customMessage, bg, txt);
}
}
}
/**
 * Stops at 0; only the target moves here, and the drawn position eases toward it in
 * renderCenteredMessageLog.
 */
private void scrollUp() {
if (scrollIndex > 0) {
scrollIndex--;
targetScrollPosition = scrollIndex;
mc.f_91074_.m_5496_(SoundEvents.f_12490_.get(), 1.0f, 1.0f);
}
}
/**
 * The upper bound is the entry count plus 8, so with 15 entries the index can reach 23.
 */
private void scrollDown() {
int max = Math.max(0, messageLog.size() + 8);
if (scrollIndex < max) {
scrollIndex++;
targetScrollPosition = scrollIndex;
mc.f_91074_.m_5496_(SoundEvents.f_12490_.get(), 1.0f, 1.0f);
}
}
/**
 * Clears the flag and makes the call on mc.f_91067_ that pairs with the one made when the window
 * opened.
 */
private void closeMessageWindow(Minecraft mc) {
showMessageWindow = false;
mc.f_91067_.m_91601_();
}
/**
 * Two-argument form: never fills %item_in_hand%.
 */
private static String applyPlaceholders(String message, Player player) {
return applyPlaceholders(message, false, player);
}
/**
 * Fills %player_name%, %player_health% and %player_xp% as text, and %item_in_hand% only when
 * replaceItemInHand is set. A null player returns the message untouched, placeholders included.
 */
private static String applyPlaceholders(String message, boolean replaceItemInHand, Player player) {
if (player != null) {
String res = message
.replace("%player_name%", player.m_7755_().getString())
.replace("%player_health%", String.valueOf(player.m_21223_()))
.replace("%player_xp%", String.valueOf(player.f_36078_));
if (replaceItemInHand) {
String item = player.m_21205_().m_41786_().getString();
res = res.replace("%item_in_hand%", item);
}
return res;
}
return message;
}
private static String decodeUnicode(String raw) {
StringBuilder sb = new StringBuilder();
for (int i = 0; i < raw.length(); i++) {
char c = raw.charAt(i);
if (c == '\\' && i + 5 < raw.length() && raw.charAt(i + 1) == 'u') {
try {
c = (char) Integer.parseInt(raw.substring(i + 2, i + 6), 16);
// Skips the u and the four digits; the loop's own increment then moves past the last digit.
i += 5;
} catch (Exception e) {
}
}
sb.append(c);
}
return sb.toString();
}
/**
 * If the first word ends in .png, ignoring case, it becomes the icon name and is cut off:
 * "star.png Hello there" is stored as "Hello there" with icon "star.png". Without an icon the text
 * keeps its original spacing. At 15 entries the oldest is dropped from both lists and all caches
 * are emptied. Afterwards the full history goes to every player and the scroll index jumps near
 * the end: 15 entries give index 10.
 */
private void addMessageToLog(String message) {
String proc = applyPlaceholders(message, true, mc.f_91074_);
String imageName = null;
String trimmed = proc.trim();
if (!trimmed.isEmpty()) {
int spaceIdx = trimmed.indexOf(' ');
String firstToken = (spaceIdx == -1) ? trimmed : trimmed.substring(0, spaceIdx);
if (firstToken.toLowerCase(Locale.ROOT).endsWith(".png")) {
imageName = firstToken;
proc = (spaceIdx == -1) ? "" : trimmed.substring(spaceIdx + 1);
}
}
if (messageLog.size() >= maxMessages) {
messageLog.remove(0);
messageImages.remove(0);
renderedMessageCache.clear();
messageCache.clear();
boxDimensionsCache.clear();
}
messageLog.add(proc);
messageImages.add(imageName);
// Wrapped at 200 pixels regardless of the width the window uses when drawing.
List<FormattedLine> lines = splitMessageIntoFormattedLines(proc, 200);
messageCache.put(proc, lines);
renderedMessageCache.addAll(lines);
MyModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new SyncMessageLogPacket(messageLog, messageImages));
scrollIndex = Math.max(0, messageLog.size() - 5);
}
/**
 * Replaces the local history with the given lists. An images list shorter than log pads with null,
 * so both lists end up the same length. boxDimensionsCache is kept, so matching text and icon
 * reuse their earlier box sizes.
 */
public void updateClientMessageLog(List<String> log, List<String> images) {
messageLog.clear();
messageImages.clear();
messageCache.clear();
renderedMessageCache.clear();
for (int i = 0; i < log.size(); i++) {
String message = log.get(i);
String imageName = (i < images.size()) ? images.get(i) : null;
messageLog.add(message);
messageImages.add(imageName);
List<FormattedLine> lines = splitMessageIntoFormattedLines(message, 200);
messageCache.put(message, lines);
renderedMessageCache.addAll(lines);
}
scrollIndex = Math.max(0, messageLog.size() - 5);
LOGGER.info("Журнал сообщений обновлен: {} сообщений, {} изображений", messageLog.size(), messageImages.size());
}
/**
 * Widths are measured without ** markers because the segment renderer does not draw them.
 */
private String stripFormattingMarkers(String text) {
return text.replace("**", "");
}
/**
 * Draws the full-screen background, then stacked message boxes clipped to the middle half of the
 * screen, then scroll hints. Example on a 480 by 270 GUI: the area starts at x 120, is 240 wide
 * and 170 high, and uncached text wraps at 120 pixels.
 */
private void renderCenteredMessageLog(GuiGraphics guiGraphics) {
if (mc.f_91062_ == null || messageLog.isEmpty()) return;
// With two or fewer entries scrolling is reset so both stay in view.
if (messageLog.size() <= 2) {
scrollIndex = 0;
targetScrollPosition = 0;
}
// One easing step per draw, so scrolling speed follows the frame rate.
scrollPosition += (targetScrollPosition - scrollPosition) * scrollSpeed;
int screenWidth = mc.m_91268_().m_85445_();
int screenHeight = mc.m_91268_().m_85446_();
// Source-alpha blending lets transparent parts of the background show the game behind it.
RenderSystem.enableBlend();
RenderSystem.blendFunc(
GlStateManager.SourceFactor.SRC_ALPHA,
GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
);
RenderSystem.setShaderTexture(0, WINDOW_BACKGROUND);
guiGraphics.m_280163_(
WINDOW_BACKGROUND,
0, 0, 0.0f, 0.0f,
screenWidth, screenHeight,
screenWidth, screenHeight
);
RenderSystem.disableBlend();
int padding = 6;
int messagePadding = 5;
int messageSpacing = 8;
int topOffset = 50;
int bottomOffset = 50;
int scrollAreaX = screenWidth / 4;
int scrollAreaY = topOffset;
int scrollAreaWidth = screenWidth / 2;
int scrollAreaHeight = screenHeight - topOffset - bottomOffset;
int maxTextWidth = scrollAreaWidth - 120;
// Scissor works in framebuffer pixels with the origin at the bottom left, so GUI coordinates are
// scaled and Y is flipped: at scale 2 on a 270-high GUI, scissorY is (270 - 220) * 2 = 100.
double scaleFactor = mc.m_91268_().m_85449_();
int scissorX = (int) (scrollAreaX * scaleFactor);
int scissorY = (int) ((screenHeight - (scrollAreaY + scrollAreaHeight)) * scaleFactor);
int scissorWidth = (int) (scrollAreaWidth * scaleFactor);
int scissorHeight = (int) (scrollAreaHeight * scaleFactor);
RenderSystem.enableScissor(scissorX, scissorY, scissorWidth, scissorHeight);
int currentY = scrollAreaY + padding;
// 9 is the font line height
int offsetY = -(int) (scrollPosition * (9 + messageSpacing + 8));
// Boxes up to 100 pixels outside the area are still drawn; the scissor hides the overflow.
int cullingBuffer = 100;
int visibleStartY = scrollAreaY - cullingBuffer;
int visibleEndY = scrollAreaY + scrollAreaHeight + cullingBuffer;
for (int idx = 0; idx < messageLog.size(); idx++) {
String rawMessage = messageLog.get(idx);
String imageName = (idx < messageImages.size()) ? messageImages.get(idx) : null;
String cacheKey = rawMessage + "|" + (imageName != null ? imageName : "");
BoxDimensions dimensions = boxDimensionsCache.get(cacheKey);
// Box size for an entry: with an icon and a two-line message whose widest line is 80, content is
// 15 + 5 + 80 = 100, width 110, text height 2 * 9 + 2 = 20, height max(15, 20) + 10 = 30.
if (dimensions == null) {
List<FormattedLine> formattedLines = messageCache.computeIfAbsent(
rawMessage,
key -> splitMessageIntoFormattedLines(key, maxTextWidth)
);
int calculatedMaxTextWidth = 0;
for (FormattedLine line : formattedLines) {
int lineWidth = mc.f_91062_.m_92895_(stripFormattingMarkers(line.text));
if (lineWidth > calculatedMaxTextWidth) calculatedMaxTextWidth = lineWidth;
}
int imageWidth = (imageName != null ? IMAGE_SIZE : 0);
int imageGap = (imageName != null ? messagePadding : 0);
int contentWidth = imageWidth + imageGap + calculatedMaxTextWidth;
int boxWidth = contentWidth + (messagePadding * 2);
int lineSpacing = 2;
int textHeight = (formattedLines.size() * 9) + (Math.max(0, formattedLines.size() - 1) * lineSpacing);
int boxHeight = Math.max(imageWidth, textHeight) + (messagePadding * 2);
dimensions = new BoxDimensions(boxWidth, boxHeight, textHeight, calculatedMaxTextWidth);
boxDimensionsCache.put(cacheKey, dimensions);
}
int boxY = currentY + offsetY;
// Boxes wholly above the buffered area are skipped but still advance currentY so later boxes keep
// their place; since boxes only go downward, the first one below the area ends the loop.
if (boxY + dimensions.height < visibleStartY) {
currentY += dimensions.height + messageSpacing;
continue;
}
if (boxY > visibleEndY) {
break;
}
int boxX = scrollAreaX + (scrollAreaWidth - dimensions.width) / 2;
drawTransparentRectangle(
guiGraphics,
boxX, boxY,
boxX + dimensions.width, boxY + dimensions.height,
0x50000000
);
// If the icon fails to load nothing is drawn for it and text starts at the content edge, while the
// box keeps the width reserved for the icon.
ResourceLocation rl = null;
if (imageName != null) {
rl = imageCache.get(imageName);
if (rl == null) {
rl = getOrLoadImageTexture(imageName);
}
}
int contentStartX = boxX + messagePadding;
int imageArea = 0;
if (rl != null) {
int imgX = contentStartX;
// Centres the icon vertically: in a 30-high box it sits 7 pixels down.
int imgY = boxY + (dimensions.height - IMAGE_SIZE) / 2;
RenderSystem.enableBlend();
guiGraphics.m_280411_(
rl,
imgX, imgY,
IMAGE_SIZE, IMAGE_SIZE,
0.0f, 0.0f,
IMAGE_SIZE, IMAGE_SIZE,
IMAGE_SIZE, IMAGE_SIZE
);
RenderSystem.disableBlend();
imageArea = IMAGE_SIZE + messagePadding;
}
int textStartX = contentStartX + imageArea;
int textStartY = boxY + (dimensions.height - dimensions.textHeight) / 2;
// Lines are read by text only, so two entries with the same text share wrapping.
List<FormattedLine> formattedLines = messageCache.get(rawMessage);
if (formattedLines != null) {
int lineY = textStartY;
int lineSpacing = 2;
for (FormattedLine line : formattedLines) {
renderFormattedLine(guiGraphics, line, textStartX, lineY, mc.f_91062_);
lineY += 9 + lineSpacing;
}
}
currentY += dimensions.height + messageSpacing;
}
RenderSystem.disableScissor();
// The down hint shows while the index is below the entry count minus 5; the up hint while it is
// above 0.
int maxScrollIndex = Math.max(0, messageLog.size() - 5);
if (scrollIndex > 0) {
String scrollUpText = getLocalizedString("scroll.up");
int textWidth = mc.f_91062_.m_92895_(scrollUpText);
int centeredX = (screenWidth - textWidth) / 2;
guiGraphics.m_280488_(mc.f_91062_, scrollUpText, centeredX, scrollAreaY - 20, 0xFFFFFF);
}
if (scrollIndex < maxScrollIndex) {
String scrollDownText = getLocalizedString("scroll.down");
int textWidth = mc.f_91062_.m_92895_(scrollDownText);
int centeredX = (screenWidth - textWidth) / 2;
guiGraphics.m_280488_(mc.f_91062_, scrollDownText, centeredX, scrollAreaY + scrollAreaHeight + 10, 0xFFFFFF);
}
}
private void renderFormattedLine(GuiGraphics guiGraphics, FormattedLine line, int startX, int y, Font font) {
int currentX = startX;
for (ColoredTextFragment fragment : line.fragments) {
if (fragment.isGradient) {
for (int j = 0; j < fragment.text.length(); j++) {
String letter = fragment.text.substring(j, j + 1);
float factor = (fragment.text.length() > 1) ? (float) j / (fragment.text.length() - 1) : 0;
int letterColor = interpolateColor(fragment.gradientStart, fragment.gradientEnd, factor);
if (Config.ENABLE_SHAKING_TEXT.get()) {
// Seed from a 50 ms time bucket plus position: the jitter holds still within a bucket and changes
// about 20 times a second.
long cycle = System.currentTimeMillis() / 50;
int seed = (int) (cycle * 31 + j + startX + y);
Random rnd = new Random(seed);
int offsetX = rnd.nextInt(3) - 2;
int offsetY = rnd.nextInt(3) - 2;
guiGraphics.m_280056_(font, letter, currentX + offsetX, y + offsetY, letterColor, false);
} else {
guiGraphics.m_280056_(font, letter, currentX, y, letterColor, false);
}
currentX += font.m_92895_(letter);
}
} else if (fragment.obfuscated) {
String obfText = obfuscateText(fragment.text);
guiGraphics.m_280056_(font, obfText, currentX, y, fragment.color, false);
// Advances by the drawn width, which can differ from the width of the original text.
currentX += font.m_92895_(obfText);
} else {
List<TextSegment> segments = parseTextSegments(fragment.text);
for (TextSegment seg : segments) {
if (seg.shake && Config.ENABLE_SHAKING_TEXT.get()) {
for (int i = 0; i < seg.text.length(); i++) {
String letter = seg.text.substring(i, i + 1);
long cycle = System.currentTimeMillis() / 50;
int seed = (int) (cycle * 31 + i + currentX + y);
Random rnd = new Random(seed);
int offsetX = rnd.nextInt(3) - 2;
int offsetY = rnd.nextInt(3) - 2;
guiGraphics.m_280056_(font, letter, currentX + offsetX, y + offsetY, fragment.color, false);
currentX += font.m_92895_(letter);
}
} else {
guiGraphics.m_280056_(font, seg.text, currentX, y, fragment.color, false);
currentX += font.m_92895_(seg.text);
}
}
}
}
}
/**
 * Centred popup whose bottom edge is 60 pixels above the screen bottom, wrapped at 280 pixels,
 * with 5 pixels between lines. The leading .png word is handled as in addMessageToLog.
 * backgroundFadeFactor scales the box alpha, and textFadeFactor scales the text colours and the
 * icon's shader alpha, which is reset to 1 afterwards.
 */
private void renderCustomMessage(GuiGraphics guiGraphics, String message, float backgroundFadeFactor, float textFadeFactor) {
if (mc.f_91062_ == null || message.isEmpty()) return;
int screenWidth = mc.m_91268_().m_85445_();
int screenHeight = mc.m_91268_().m_85446_();
int x = screenWidth / 2;
int y = screenHeight - 60;
int padding = 5;
String imageName = null;
String textMessage = message;
String trimmed = message.trim();
if (!trimmed.isEmpty()) {
int spaceIdx = trimmed.indexOf(' ');
String firstToken = (spaceIdx == -1) ? trimmed : trimmed.substring(0, spaceIdx);
if (firstToken.toLowerCase(Locale.ROOT).endsWith(".png")) {
imageName = firstToken;
textMessage = (spaceIdx == -1) ? "" : trimmed.substring(spaceIdx + 1);
}
}
List<FormattedLine> lines = splitMessageIntoFormattedLines(textMessage, 280);
int maxTextWidth = 0;
for (FormattedLine line : lines) {
maxTextWidth = Math.max(maxTextWidth, mc.f_91062_.m_92895_(stripFormattingMarkers(line.text)));
}
int imageArea = (imageName != null ? IMAGE_SIZE + padding : 0);
int textHeight = lines.size() * 9 + Math.max(0, lines.size() - 1) * padding;
// Example: an icon and a 100-pixel line give 5 + 20 + 100 + 5 = 130 wide, placed from x - 65.
int boxWidth = padding + imageArea + maxTextWidth + padding;
int boxHeight = Math.max(imageName != null ? IMAGE_SIZE : 0, textHeight) + padding * 2;
int boxX = x - boxWidth / 2;
int boxY = y - boxHeight;
// 0x20000000 has alpha 32; at fade 0.5 it becomes 16.
int backgroundColor = applyFadeToColor(0x20000000, backgroundFadeFactor);
drawTransparentRectangle(guiGraphics, boxX, boxY, boxX + boxWidth, boxY + boxHeight, backgroundColor);
ResourceLocation rl = null;
if (imageName != null) {
rl = imageCache.get(imageName);
if (rl == null) {
rl = getOrLoadImageTexture(imageName);
}
}
int textStartX = boxX + padding;
if (rl != null) {
int imgX = boxX + padding;
int imgY = boxY + (boxHeight - IMAGE_SIZE) / 2;
RenderSystem.enableBlend();
RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, textFadeFactor);
guiGraphics.m_280411_(rl, imgX, imgY, IMAGE_SIZE, IMAGE_SIZE, 0.0f, 0.0f, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE, IMAGE_SIZE);
RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
RenderSystem.disableBlend();
textStartX = imgX + IMAGE_SIZE + padding;
}
int textStartY = boxY + (boxHeight - textHeight) / 2;
int currentY = textStartY;
for (FormattedLine line : lines) {
int currentX = textStartX;
for (ColoredTextFragment fragment : line.fragments) {
if (fragment.isGradient) {
for (int j = 0; j < fragment.text.length(); j++) {
String letter = fragment.text.substring(j, j + 1);
float factor = (fragment.text.length() > 1) ? (float) j / (fragment.text.length() - 1) : 0;
int letterColor = interpolateColor(fragment.gradientStart, fragment.gradientEnd, factor);
int fadedLetterColor = applyFadeToColor(letterColor, textFadeFactor);
if (Config.ENABLE_SHAKING_TEXT.get()) {
long cycle = System.currentTimeMillis() / 50;
// Unlike the history window, this seed has no position, so letters at the same index shake the
// same way within a time bucket.
int seed = (int) (cycle * 31 + j);
Random rnd = new Random(seed);
int offsetX = rnd.nextInt(3) - 2;
int offsetY = rnd.nextInt(3) - 2;
guiGraphics.m_280056_(mc.f_91062_, letter, currentX + offsetX, currentY + offsetY, fadedLetterColor, false);
} else {
guiGraphics.m_280056_(mc.f_91062_, letter, currentX, currentY, fadedLetterColor, false);
}
currentX += mc.f_91062_.m_92895_(letter);
}
} else if (fragment.obfuscated) {
int textColor = applyFadeToColor(fragment.color, textFadeFactor);
String obfText = obfuscateText(fragment.text);
guiGraphics.m_280056_(mc.f_91062_, obfText, currentX, currentY, textColor, false);
currentX += mc.f_91062_.m_92895_(obfText);
} else {
int textColor = applyFadeToColor(fragment.color, textFadeFactor);
List<TextSegment> segments = parseTextSegments(fragment.text);
for (TextSegment seg : segments) {
if (seg.shake && Config.ENABLE_SHAKING_TEXT.get()) {
for (int i = 0; i < seg.text.length(); i++) {
String letter = seg.text.substring(i, i + 1);
long cycle = System.currentTimeMillis() / 50;
int seed = (int) (cycle * 31 + i);
Random rnd = new Random(seed);
int offsetXShake = rnd.nextInt(3) - 2;
int offsetYShake = rnd.nextInt(3) - 2;
guiGraphics.m_280056_(mc.f_91062_, letter, currentX + offsetXShake, currentY + offsetYShake, textColor, false);
currentX += mc.f_91062_.m_92895_(letter);
}
} else {
guiGraphics.m_280056_(mc.f_91062_, seg.text, currentX, currentY, textColor, false);
currentX += mc.f_91062_.m_92895_(seg.text);
}
}
}
}
currentY += 9 + padding;
}
}
/**
 * Greedy wrap by pixel width. Each fragment is split into word and space tokens, and each token
 * becomes its own fragment with the source colour or gradient, so a gradient restarts in every
 * word. A token that does not fit closes the current line first; a single token wider than
 * maxLength still sits alone on a line. Empty input gives no lines.
 */
private List<FormattedLine> splitMessageIntoFormattedLines(String message, int maxLength) {
List<FormattedLine> result = new ArrayList<>();
List<ColoredTextFragment> fragments = parseColoredText(message);
StringBuilder currentLine = new StringBuilder();
int currentLineWidth = 0;
List<ColoredTextFragment> lineFragments = new ArrayList<>();
for (ColoredTextFragment fragment : fragments) {
List<String> tokens = splitPreservingAsterisks(fragment.text);
for (int i = 0; i < tokens.size(); i++) {
String token = tokens.get(i);
// A space token stays as is; any other token gets a trailing space only when a non-space token
// follows it.
String tokenWithSpace = (" ".equals(token)) ? token : (i < tokens.size() - 1 && !" ".equals(tokens.get(i + 1)) ? token + " " : token);
int tokenWidth = mc.f_91062_.m_92895_(tokenWithSpace);
if (currentLineWidth + tokenWidth > maxLength) {
if (currentLine.length() > 0) {
result.add(new FormattedLine(currentLine.toString(), new ArrayList<>(lineFragments)));
}
currentLine.setLength(0);
lineFragments.clear();
currentLineWidth = 0;
}
currentLine.append(tokenWithSpace);
lineFragments.add(fragment.isGradient ? new ColoredTextFragment(tokenWithSpace, fragment.gradientStart, fragment.gradientEnd) : new ColoredTextFragment(tokenWithSpace, fragment.color, fragment.obfuscated));
currentLineWidth += tokenWidth;
}
}
if (currentLine.length() > 0) {
result.add(new FormattedLine(currentLine.toString(), lineFragments));
}
return result;
}
/**
 * Cosine ease: 0 maps to 0, 0.5 to 0.5 and 1 to 1, slow at both ends.
 */
private float easeInOut(float progress) {
return (float) (0.5 * (1 - Math.cos(Math.PI * progress)));
}
/**
 * Full strength until the last second, then falls to 0: with a 10000 ms duration, at 9500 ms
 * progress is 0.5 and the factor 0.5.
 */
private float calculateBackgroundFadeFactor(long currentTime) {
long elapsedTime = currentTime - messageStartTime;
if (elapsedTime < displayDuration - 1000) {
return 1.0f;
} else {
float progress = (elapsedTime - (displayDuration - 1000)) / 1000.0f;
return easeInOut(1.0f - progress);
}
}
/**
 * Fades over the last two seconds: with 10000 ms, at 8500 ms progress is 0.25 and the factor about
 * 0.85. With a 1000 ms duration the fade start is -1000, so text begins at half strength.
 */
private float calculateTextFadeFactor(long currentTime) {
long elapsedTime = currentTime - messageStartTime;
long fadeOutStartTime = displayDuration - 2000;
if (elapsedTime < fadeOutStartTime) {
return 1.0f;
} else {
float progress = (elapsedTime - fadeOutStartTime) / 2000.0f;
return easeInOut(1.0f - progress);
}
}
/**
 * Rises from 0 to 1 over the first second: at 250 ms the factor is about 0.15.
 */
private float calculateFadeInFactor(long currentTime) {
long elapsedTime = currentTime - messageStartTime;
if (elapsedTime > 1000) return 1.0f;
float progress = elapsedTime / 1000.0f;
return easeInOut(progress);
}
/**
 * Walks the text once and turns markup into fragments, flushing pending text whenever the style
 * changes. Starts white and unscrambled. Example: "&cHi &#00FF00you" gives "Hi " in 0xFF5555 and
 * "you" in 0x00FF00.
 */
private List<ColoredTextFragment> parseColoredText(String message) {
List<ColoredTextFragment> fragments = new ArrayList<>();
StringBuilder currentText = new StringBuilder();
int currentColor = 0xFFFFFF;
boolean currentObfuscated = false;
for (int i = 0; i < message.length(); i++) {
char c = message.charAt(i);
// Gradient tag: &gradient[RRGGBB->RRGGBB]text&gradient[]. Without a closing ] everything from the
// tag on is dropped; with a bad colour pair only the bracket part is skipped and the following
// text is read normally. Without a closing tag the gradient runs to the end. The gradient leaves
// the current colour and flag unchanged for later text.
if (message.startsWith("&gradient[", i)) {
if (currentText.length() > 0) {
fragments.add(new ColoredTextFragment(currentText.toString(), currentColor, currentObfuscated));
currentText.setLength(0);
}
int startBracket = i + "&gradient[".length();
int endBracket = message.indexOf("]", startBracket);
if (endBracket == -1) break;
String gradientParam = message.substring(startBracket, endBracket);
String[] parts = gradientParam.split("->");
if (parts.length != 2) {
i = endBracket;
continue;
}
int gradStart, gradEnd;
try {
gradStart = parseHexColor(parts[0]);
gradEnd = parseHexColor(parts[1]);
} catch (NumberFormatException e) {
i = endBracket;
continue;
}
String closingTag = "&gradient[]";
int gradientTextStart = endBracket + 1;
int gradientTextEnd = message.indexOf(closingTag, gradientTextStart);
if (gradientTextEnd == -1) {
gradientTextEnd = message.length();
}
String gradientText = message.substring(gradientTextStart, gradientTextEnd);
fragments.add(new ColoredTextFragment(gradientText, gradStart, gradEnd));
// Puts i on the last character of the closing tag so the loop increment lands just after it.
i = gradientTextEnd + closingTag.length() - 1;
} else if (c == '&' && i + 1 < message.length() && message.charAt(i + 1) == 'k') {
if (currentText.length() > 0) {
fragments.add(new ColoredTextFragment(currentText.toString(), currentColor, currentObfuscated));
currentText.setLength(0);
}
// &k only sets the flag and keeps the colour; &r below clears the flag but keeps the colour too.
currentObfuscated = true;
i++;
} else if (c == '&' && i + 1 < message.length() && message.charAt(i + 1) == 'r') {
if (currentText.length() > 0) {
fragments.add(new ColoredTextFragment(currentText.toString(), currentColor, currentObfuscated));
currentText.setLength(0);
}
currentObfuscated = false;
i++;
} else if (c == '&' && i + 1 < message.length() && message.charAt(i + 1) == '#') {
if (currentText.length() > 0) {
fragments.add(new ColoredTextFragment(currentText.toString(), currentColor, currentObfuscated));
currentText.setLength(0);
}
// Needs six characters after &#. An invalid code keeps the previous colour but still consumes the
// seven characters; too few characters leave the & as text.
if (i + 7 < message.length()) {
String hexCode = message.substring(i + 2, i + 8);
try {
currentColor = parseHexColor(hexCode);
} catch (NumberFormatException e) {
}
currentObfuscated = false;
i += 7;
continue;
}
currentText.append(c);
} else if (c == '&' && i + 1 < message.length()) {
Integer newColor = getColorFromCode(message.charAt(i + 1));
if (newColor != null) {
if (currentText.length() > 0) {
fragments.add(new ColoredTextFragment(currentText.toString(), currentColor, currentObfuscated));
currentText.setLength(0);
}
currentColor = newColor;
currentObfuscated = false;
i++;
continue;
}
currentText.append(c);
} else {
currentText.append(c);
}
}
if (currentText.length() > 0) {
fragments.add(new ColoredTextFragment(currentText.toString(), currentColor, currentObfuscated));
}
return fragments;
}
/**
 * Splits at spaces outside ** pairs and emits each space as its own " " token, so "**big word** x"
 * gives "**big word**", " ", "x". The last piece is always added, even when empty: "a " gives "a",
 * " ", "".
 */
private List<String> splitPreservingAsterisks(String text) {
List<String> tokens = new ArrayList<>();
boolean inside = false;
StringBuilder sb = new StringBuilder();
for (int i = 0; i < text.length(); i++) {
char c = text.charAt(i);
if (i < text.length() - 1 && c == '*' && text.charAt(i + 1) == '*') {
sb.append("**");
inside = !inside;
i++;
continue;
}
if (c == ' ' && !inside) {
tokens.add(sb.toString());
tokens.add(" ");
sb.setLength(0);
} else {
sb.append(c);
}
}
tokens.add(sb.toString());
return tokens;
}
/**
 * Splits text at ** pairs into plain and shaking segments, dropping the markers: "a **b** c" gives
 * "a ", shaking "b" and " c". An unmatched ** and everything after it stay plain, marker included.
 */
private List<TextSegment> parseTextSegments(String text) {
List<TextSegment> segments = new ArrayList<>();
int start = 0;
while (true) {
int sm = text.indexOf("**", start);
if (sm == -1) {
if (start < text.length()) {
segments.add(new TextSegment(text.substring(start), false));
}
break;
}
if (sm > start) {
segments.add(new TextSegment(text.substring(start, sm), false));
}
int em = text.indexOf("**", sm + 2);
if (em == -1) {
segments.add(new TextSegment(text.substring(sm), false));
break;
} else {
segments.add(new TextSegment(text.substring(sm + 2, em), true));
start = em + 2;
}
}
return segments;
}
/**
 * Replaces each non-whitespace character with one from a fixed pool, seeded by a 25 ms time
 * bucket: calls within a bucket produce the same sequence, which changes about 40 times a second.
 * Whitespace is kept so word gaps stay put.
 */
private static String obfuscateText(String text) {
long time = System.currentTimeMillis();
long interval = 25;
long seed = time / interval;
Random random = new Random(seed);
String chars = "!#$%'()*+,-./0123:;<=>?@^_`abcd~\u00c6#\u00a27\u00fe\u2211\u2202\u0192\u00a1\u2248\u03a9\u00a5\u2020\u00f8\u2206\u00ac\u00e7\u221a\u222b\u00b5\u2264\u2265";
StringBuilder sb = new StringBuilder();
for (char c : text.toCharArray()) {
if (Character.isWhitespace(c)) sb.append(c);
else sb.append(chars.charAt(random.nextInt(chars.length())));
}
return sb.toString();
}
/**
 * Maps the character after & to a 24-bit RGB value with no alpha bits; null for any other
 * character.
 */
private Integer getColorFromCode(char code) {
return switch (code) {
case '0' -> 0x000000;
case '1' -> 0x0000AA;
case '2' -> 0x00AA00;
case '3' -> 0x00AAAA;
case '4' -> 0xAA0000;
case '5' -> 0xAA00AA;
case '6' -> 0xFFAA00;
case '7' -> 0xAAAAAA;
case '8' -> 0x555555;
case '9' -> 0x5555FF;
case 'a' -> 0x55FF55;
case 'b' -> 0x55FFFF;
case 'c' -> 0xFF5555;
case 'd' -> 0xFF55FF;
case 'e' -> 0xFFFF55;
case 'f' -> 0xFFFFFF;
case 'x' -> 0x6D14B8;
case 'k' -> 0x9ACD32;
default -> null;
};
}
/**
 * Loads an icon from the images folder once and caches its texture location. The name is
 * lowercased and characters outside a-z, 0-9, /, ., _ and - become underscores to meet resource
 * path rules: "My Icon.PNG" registers as "pm/images/my_icon.png". A missing file or a read error
 * returns null without caching.
 */
private ResourceLocation getOrLoadImageTexture(String imageName) {
if (imageName == null || imageName.isEmpty()) return null;
if (imageCache.containsKey(imageName)) return imageCache.get(imageName);
if (!imagesFolder.exists()) {
imagesFolder.mkdirs();
}
File imgFile = new File(imagesFolder, imageName);
if (!imgFile.exists()) return null;
try (FileInputStream fis = new FileInputStream(imgFile)) {
NativeImage img = NativeImage.m_85058_(fis);
DynamicTexture dyn = new DynamicTexture(img);
ResourceLocation rl = mc.m_91097_().m_118490_("pm/images/" + imageName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9/._-]", "_"), dyn);
imageCache.put(imageName, rl);
return rl;
} catch (IOException e) {
e.printStackTrace();
return null;
}
}
/**
 * Bare hex only, no #; the mask keeps the low 24 bits, so alpha is always 0: "FF8800" gives
 * 0xFF8800. Non-hex input throws NumberFormatException, which both callers catch.
 */
private int parseHexColor(String hex) {
return Integer.parseInt(hex, 16) & 0xFFFFFF;
}
/**
 * Linear blend per ARGB channel with truncation: halfway between 0xFF0000 and 0x0000FF gives
 * 0x7F007F.
 */
private int interpolateColor(int start, int end, float factor) {
int a1 = (start >>> 24) & 0xFF;
int r1 = (start >>> 16) & 0xFF;
int g1 = (start >>> 8) & 0xFF;
int b1 = start & 0xFF;
int a2 = (end >>> 24) & 0xFF;
int r2 = (end >>> 16) & 0xFF;
int g2 = (end >>> 8) & 0xFF;
int b2 = end & 0xFF;
int a = (int) (a1 + (a2 - a1) * factor);
int r = (int) (r1 + (r2 - r1) * factor);
int g = (int) (g1 + (g2 - g1) * factor);
int b = (int) (b1 + (b2 - b1) * factor);
return (a << 24) | (r << 16) | (g << 8) | b;
}
/**
 * The shader colour alpha is set from the colour's alpha, e.g. 0x50 gives about 0.31, and reset to
 * 1 afterwards so later draws are not dimmed.
 */
private void drawTransparentRectangle(GuiGraphics gui, int x1, int y1, int x2, int y2, int color) {
RenderSystem.enableBlend();
int aCol = applyAlphaToColor(color);
RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, ((aCol >>> 24) & 0xFF) / 255f);
gui.m_280509_(x1, y1, x2, y2, aCol);
RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
RenderSystem.disableBlend();
}
/**
 * Scales only the alpha byte, clamps it to 0..255 and keeps RGB. A colour with no alpha bits stays
 * at alpha 0 whatever the factor.
 */
private int applyFadeToColor(int color, float fadeFactor) {
int alpha = (int) (((color >>> 24) & 0xFF) * fadeFactor);
alpha = Math.min(255, Math.max(0, alpha));
return (alpha << 24) | (color & 0xFFFFFF);
}
private int applyAlphaToColor(int color) {
return color;
}
/**
 * One piece of styled text. The constructor taking a boolean makes a plain fragment; the one
 * taking two ints makes a gradient, whose color is -1 and whose flag is never set.
 */
private static class ColoredTextFragment {
public final String text;
public final int color;
public final boolean obfuscated;
public final boolean isGradient;
public final int gradientStart;
public final int gradientEnd;
public ColoredTextFragment(String text, int color, boolean obfuscated) {
this.text = text;
this.color = color;
this.obfuscated = obfuscated;
this.isGradient = false;
this.gradientStart = color;
this.gradientEnd = color;
}
public ColoredTextFragment(String text, int gradientStart, int gradientEnd) {
this.text = text;
this.gradientStart = gradientStart;
this.gradientEnd = gradientEnd;
this.isGradient = true;
this.color = -1;
this.obfuscated = false;
}
}
/**
 * text is the joined plain line used for width measurement; fragments carry the styling to draw.
 */
private static class FormattedLine {
public final String text;
public final List<ColoredTextFragment> fragments;
public FormattedLine(String text, List<ColoredTextFragment> fragments) {
this.text = text;
this.fragments = fragments;
}
}
/**
 * A run of text and whether it shakes when shaking is enabled.
 */
private static class TextSegment {
public final String text;
public final boolean shake;
public TextSegment(String text, boolean shake) {
this.text = text;
this.shake = shake;
}
}
/**
 * Size of one history box in GUI pixels, cached by renderCenteredMessageLog.
 */
private static class BoxDimensions {
public final int width;
public final int height;
public final int textHeight;
public final int maxTextWidth;
public BoxDimensions(int width, int height, int textHeight, int maxTextWidth) {
this.width = width;
this.height = height;
this.textHeight = textHeight;
this.maxTextWidth = maxTextWidth;
}
}
/**
 * Looks the phrase up from the current language on every call; unknown keys give a generic
 * "Unknown" text.
 */
private String getLocalizedString(String key) {
boolean ru = mc.m_91102_().m_264236_().equals("ru_ru");
return switch (key) {
case "players" -> ru ? " игрокам" : " players";
case "messages.cleared" -> ru ? "Все сообщения успешно очищены!" : "All messages successfully cleared!";
case "message.sent" -> ru ? "Сообщение отправлено " : "Message sent to ";
case "players.for.duration" -> ru ? " игрокам на " : " players for ";
case "seconds" -> ru ? " секунд." : " seconds.";
case "and.logged" -> ru ? " и записано в лог." : " and logged.";
case "not.logged" -> ru ? " и не записано в лог." : " and not logged.";
case "scroll.up" -> ru ? "↑ Прокрутите вверх" : "↑ Scroll up";
case "scroll.down" -> ru ? "↓ Прокрутите вниз" : "↓ Scroll down";
default -> ru ? "Неизвестно" : "Unknown";
};
}
}
