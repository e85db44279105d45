// Stand-in for the game's client: the one instance, with its world, local player, window, languages, textures, font and mouse.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public Object f_91073_;
    public LocalPlayer f_91074_;
    public Object f_91080_;
    public final Font f_91062_ = new Font();
    public final MouseHandler f_91067_ = new MouseHandler();
    /**
     * A fixed 854×480 at scale 2, so the scaled screen is 427×240; the game uses the real window.
     */
    private final Window window = new Window(854, 480, 2);
    private final LanguageManager languages;
    private final TextureManager textures = new TextureManager();

    public Minecraft(String language) { languages = new LanguageManager(language); instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public LanguageManager m_91102_() { return languages; }
    public TextureManager m_91097_() { return textures; }

    public record Window(int width, int height, double scale) {
        public int m_85445_() { return (int) Math.ceil(width / scale); }
        public int m_85446_() { return (int) Math.ceil(height / scale); }
        public double m_85449_() { return scale; }
    }

    public record LanguageManager(String selected) {
        public String m_264236_() { return selected; }
    }

    public static class TextureManager {
        public final Map<ResourceLocation, DynamicTexture> registered = new HashMap<>();

        public ResourceLocation m_118490_(String name, DynamicTexture texture) {
            // The suffix counts all textures registered; the game counts per name, so each name's
            // first texture ends in _1.
            ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + (registered.size() + 1));
            registered.put(location, texture);
            return location;
        }
    }

    public static class MouseHandler {
        private boolean grabbed;

        public void m_91602_() { grabbed = false; }
        public void m_91601_() { grabbed = true; }
        public boolean m_91600_() { return grabbed; }
    }

    public static class LocalPlayer extends Player {
        public LocalPlayer(String name) { super(name); }
        public void m_5661_(Component message, boolean actionBar) { System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString()); }
        public void m_5496_(SoundEvents.SoundEvent sound, float volume, float pitch) { System.out.println("[sound] " + sound.name()); }
    }
}
