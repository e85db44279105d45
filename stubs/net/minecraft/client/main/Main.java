// Stand-in for the game's launcher: starts the client with one mod, fires its events, then takes the player's typed lines.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Main {
    private static final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private static ServerPlayer player;

    /** Arguments: the mod's class, the game folder, the player's name and the language (en_us by default). */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        // Positional arguments here; the game's launcher parses named options such as --username
        // and --gameDir.
        start(args[0], Path.of(args[1]), args[2], args.length > 3 ? args[3] : "en_us");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) type(line);
    }

    public static void start(String modClass, Path gameDir, String name, String language) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        FMLPaths.GAMEDIR.path = gameDir.toAbsolutePath();
        Minecraft mc = new Minecraft(language);
        Class<?> mod = Class.forName(modClass);
        ModLoadingContext.get().modId = mod.getAnnotation(Mod.class).value();
        mod.getConstructor().newInstance();
        ModLoadingContext.get().configs.forEach((file, spec) -> spec.load(configDir.resolve(file)));
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        mc.f_91073_ = new Object();
        mc.f_91074_ = new Minecraft.LocalPlayer(name);
        mc.f_91067_.m_91601_();
        join(player = new ServerPlayer(name, true));
    }

    private static void join(ServerPlayer joining) {
        ServerPlayer.ONLINE.add(joining);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joining));
    }

    /** One typed line: /command, key K, scroll D, click, frame, wait MS or join NAME. */
    public static void type(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "key" -> {
                    int key = arg.length() == 1 && Character.isLetter(arg.charAt(0)) ? Character.toUpperCase(arg.charAt(0)) : Integer.parseInt(arg);
                    KeyMapping.click(key);
                    MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
                }
                case "scroll" -> MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(Double.parseDouble(arg)));
                case "click" -> Minecraft.m_91087_().f_91067_.m_91601_();
                // Overlays are drawn only when a frame line is typed, not on every rendered frame
                // as in the game.
                case "frame" -> MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new GuiGraphics()));
                case "wait" -> Thread.sleep(Long.parseLong(arg));
                case "join" -> join(new ServerPlayer(arg, false));
                default -> {
                    if (line.isBlank()) return;
                    if (!words[0].startsWith("/")) throw new IllegalArgumentException("unknown line");
                    commands.execute(line.trim().substring(1), new CommandSourceStack(player));
                }
            }
        } catch (CommandSyntaxException | IllegalArgumentException e) {
            System.out.println("[error] " + e.getMessage());
        }
    }
}
