package jp.norrilor.taikun.insaneae;

import appeng.api.stacks.AEItemKey;
import appeng.core.definitions.AEItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

import standin.Host;

/** Boots the mod through the stand-in host with every optional mod loaded, and runs servers on fresh worlds. */
final class Fixtures {

    static Path world;

    static void boot(boolean client) throws Exception {
        Host.boot(Set.copyOf(Host.OPTIONAL_MODS), client);
    }

    static void newWorld() throws Exception {
        if (ServerLifecycleHooks.getCurrentServer() != null) Host.stopServer();
        world = Files.createTempDirectory("world");
        Host.startServer(world);
    }

    /** A distinct item key for each n. */
    static AEItemKey key(int n) {
        var stack = new ItemStack(AEItems.FUZZY_CARD);
        stack.m_41784_().m_128405_("n", n);
        return AEItemKey.of(stack);
    }
}
