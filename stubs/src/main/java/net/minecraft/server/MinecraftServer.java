// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.nio.file.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
    private final ServerLevel overworld;

    /**
     * Only one level exists here.
     */
    public MinecraftServer(Path world) { overworld = new ServerLevel(this, world.resolve("data")); }

    public ServerLevel m_129783_() { return overworld; }
}
