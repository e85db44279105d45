// Stand-in for the game's GuiGraphics: prints each draw call in one line instead of drawing it.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { System.out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color); }

    /**
     * The alpha byte is dropped from the printed colour, though the game's font does use it.
     */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { System.out.printf("text '%s' at %d,%d #%06X%n", text, x, y, color & 0xFFFFFF); }

    public void m_280488_(Font font, String text, int x, int y, int color) { m_280056_(font, text, x, y, color, true); }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        boolean found = Minecraft.m_91087_().m_91097_().registered.containsKey(texture)
                || GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.printf("texture %s at %d,%d size %dx%d%s%n", texture, x, y, width, height, found ? "" : " (neither registered nor found under assets/)");
    }
}
