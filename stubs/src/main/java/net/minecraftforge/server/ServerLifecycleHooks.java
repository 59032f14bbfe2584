// Stand-in for Forge's server hooks.
package net.minecraftforge.server;

import net.minecraft.server.*;

public class ServerLifecycleHooks {
    public static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }
}
