// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.nio.file.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

/**
 * Holds no blocks or entities, only saved-data storage and its server.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage storage;

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        this.server = server;
        this.storage = new DimensionDataStorage(dataFolder);
    }

    public DimensionDataStorage m_8895_() { return storage; }
    public MinecraftServer m_7654_() { return server; }
}
