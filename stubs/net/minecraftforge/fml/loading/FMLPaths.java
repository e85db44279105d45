// Stand-in for Forge's FMLPaths: the game folder, set by the launcher.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    public Path path;

    public Path get() { return path; }
}
