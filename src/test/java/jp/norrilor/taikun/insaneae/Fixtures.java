/*
 * Shared setup for the server tests: each subclass boots Host once with every optional mod. Each
 * test gets a new server on a fresh temp folder, kept in world so tests can restart on the same
 * save.
 */
package jp.norrilor.taikun.insaneae;


import appeng.api.stacks.*;
import appeng.api.storage.*;
import appeng.api.storage.cells.*;
import appeng.core.definitions.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.world.item.*;
import net.minecraftforge.server.*;
import org.junit.jupiter.api.*;
import standin.*;

abstract class Fixtures {

    static Path world;

    static void boot(boolean client) throws Exception {
        Host.boot(Set.copyOf(Host.OPTIONAL_MODS), client);
    }

    @BeforeAll
    static void server() throws Exception {
        boot(false);
    }

    @BeforeEach
    void newWorld() throws Exception {
        if (ServerLifecycleHooks.getCurrentServer() != null) Host.stopServer();
        world = Files.createTempDirectory("world");
        Host.startServer(world);
    }

    /** A distinct item key for each n. */
    static AEItemKey key(int n) {
        var stack = new ItemStack(AEItems.FUZZY_CARD);
        // AEItemKey.equals compares the tag, so key(n) values from separate calls are equal.
        stack.m_41784_().m_128405_("n", n);
        return AEItemKey.of(stack);
    }

    static StorageCell cell(ItemStack stack) {
        return StorageCells.getCellInventory(stack, null);
    }
}
