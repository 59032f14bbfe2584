package jp.norrilor.taikun.insaneae;

import static appeng.api.config.Actionable.MODULATE;
import static jp.norrilor.taikun.insaneae.Fixtures.key;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.*;
import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.StorageCell;
import appeng.core.definitions.AEItems;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.*;
import jp.norrilor.taikun.insaneae.cell.storage.*;
import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;
import jp.norrilor.taikun.insaneae.registries.ModCells;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.*;
import standin.Host;

class StorageCellTest {

    @BeforeAll
    static void boot() throws Exception {
        Fixtures.boot(false);
    }

    @BeforeEach
    void world() throws Exception {
        Fixtures.newWorld();
    }

    static StorageCell inv(ItemStack stack) {
        return StorageCells.getCellInventory(stack, null);
    }

    /** A 16P cell holding n of key(n) for each n up to keys. */
    static ItemStack filled(int keys) {
        var stack = new ItemStack(ModCells.STORAGE_CELLS.get(InsaneCraftingUnitType.STORAGE_16P).get());
        for (var n = 1; n <= keys; n++) inv(stack).insert(key(n), n, MODULATE, null);
        return stack;
    }

    @Test
    void keepsContentsInTheStoreAndASummaryOnTheStack() {
        var stack = filled(20);
        var id = CellNbt.id(stack);
        var tag = stack.m_41783_();
        assertFalse(tag.m_128441_("keys") || tag.m_128441_("amts"));
        assertEquals(210, tag.m_128454_("ic"));
        assertEquals(20, CellNbt.storedTypes(stack));
        var preview = CellNbt.preview(stack);
        assertEquals(16, preview.size());
        assertEquals(new GenericStack(key(20), 20), preview.get(0));
        assertEquals(5, preview.get(15).amount());
        assertEquals(20, CellContentStore.get().get(id).types());
        inv(stack).insert(key(1), 1, MODULATE, null);
        assertEquals(id, CellNbt.id(stack));
        var out = new KeyCounter();
        inv(stack).getAvailableStacks(out);
        assertEquals(2, out.get(key(1)));
    }

    @Test
    void emptyingDropsTheEntryAndTheTags() {
        var stack = filled(1);
        var id = CellNbt.id(stack);
        inv(stack).extract(key(1), 1, MODULATE, null);
        assertNull(stack.m_41783_());
        assertNull(CellContentStore.get().get(id));
    }

    @Test
    void withoutAStoreTheStackIsAReadOnlyPreview() throws Exception {
        var stack = filled(2);
        var before = stack.m_41783_().m_6426_();
        Host.stopServer();
        var inv = inv(stack);
        var out = new KeyCounter();
        inv.getAvailableStacks(out);
        assertEquals(2, out.get(key(2)));
        assertEquals(0, inv.insert(key(3), 1, MODULATE, null));
        assertEquals(0, inv.extract(key(2), 1, MODULATE, null));
        inv.persist();
        assertEquals(before, stack.m_41783_());
        Host.startServer(Fixtures.world);
    }

    @Test
    void otherAe2CellsKeepTheirOwnTags() {
        var stack = new ItemStack(AEItems.ITEM_CELL_1K);
        inv(stack).insert(key(1), 3, MODULATE, null);
        assertNull(CellNbt.id(stack));
        assertEquals(1, CellNbt.storedTypes(stack));
        assertEquals(3, inv(stack).extract(key(1), 5, MODULATE, null));
    }

    @Test
    void storeReloadsWhatItSavedAndDropsBadData() throws Exception {
        var store = CellContentStore.get();
        var id = CellNbt.id(filled(1));
        var bigId = UUID.randomUUID();
        var big = store.createBig(bigId, ModCells.INSANE_ME_CELL.get()).amounts();
        big.put(key(1), BigInteger.TEN);
        big.put(key(2), BigInteger.ZERO);
        big.put(AEItemKey.of(new Item(new Item.Properties())), BigInteger.ONE);
        var orphan = UUID.randomUUID();
        store.put(orphan, ModCells.INSANE_ME_CELL.get(), new net.minecraft.nbt.ListTag(), new long[0]);
        var saved = store.m_7176_(new CompoundTag());
        Host.stopServer();
        // The orphan entry loses its id in the saved file.
        saved.m_128437_("cells", 10).stream().map(CompoundTag.class::cast)
                .filter(cell -> orphan.equals(cell.m_128342_("id"))).forEach(cell -> cell.m_128473_("id"));
        var root = new CompoundTag();
        root.m_128365_("data", saved);
        try (var out = new ObjectOutputStream(Files.newOutputStream(Fixtures.world.resolve("data/insaneae_cells.dat")))) {
            out.writeObject(root);
        }
        Host.startServer(Fixtures.world);
        var loaded = CellContentStore.get();
        assertNotSame(store, loaded);
        assertEquals(1, loaded.entries().size());
        assertEquals(1, loaded.get(id).types());
        assertEquals(Map.of(key(1), BigInteger.TEN), loaded.getBig(bigId).amounts());
    }

    @Test
    void savesOnlyWhenDirtyAndKeepsOneStorePerServer() throws Exception {
        var store = CellContentStore.get();
        var overworld = ServerLifecycleHooks.getCurrentServer().m_129783_();
        var file = Fixtures.world.resolve("data/insaneae_cells.dat");
        CellContentStore.onLevelSaved(overworld);
        assertFalse(Files.exists(file));
        store.m_77762_();
        CellContentStore.onLevelSaved(overworld);
        assertTrue(Files.exists(file));
        CellContentStore.forget();
        assertSame(store, CellContentStore.get());
    }
}
