/*
 * Checks the mod's storage cells, which keep their contents in CellContentStore under an id on the
 * stack. The stack itself carries only a summary: a total under "ic", a type count and a preview.
 * Other cases cover removal when emptied and a read-only view when no server runs. They also cover
 * AE2's own cells keeping their tags, reloading an edited save file, and writing the file only
 * when the store is dirty.
 */
package jp.norrilor.taikun.insaneae;

import static appeng.api.config.Actionable.MODULATE;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.*;
import appeng.api.storage.cells.*;
import appeng.core.definitions.*;
import java.io.*;
import java.math.*;
import java.nio.file.*;
import java.util.*;
import jp.norrilor.taikun.insaneae.cell.storage.*;
import jp.norrilor.taikun.insaneae.crafting.*;
import jp.norrilor.taikun.insaneae.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraftforge.server.*;
import org.junit.jupiter.api.*;
import standin.*;

class StorageCellTest extends Fixtures {

    /**
     * Stores key(n) with amount n for n = 1..k, so the total is k(k+1)/2: filled(20) holds 210
     * over 20 types.
     */
    static ItemStack filled(int keys) {
        var stack = new ItemStack(ModCells.STORAGE_CELLS.get(InsaneCraftingUnitType.STORAGE_16P).get());
        for (var n = 1; n <= keys; n++) cell(stack).insert(key(n), n, MODULATE, null);
        return stack;
    }

    @Test
    void keepsContentsInTheStoreAndASummaryOnTheStack() {
        for (var cell : ModCells.STORAGE_CELLS.values()) assertTrue(((IBasicCellItem) cell.get()).getBytes(null) > 0);
        var stack = filled(20);
        var id = CellNbt.id(stack);
        var tag = stack.m_41783_();
        assertFalse(tag.m_128441_("keys") || tag.m_128441_("amts"));
        assertEquals(210, tag.m_128454_("ic"));
        assertEquals(20, CellNbt.storedTypes(stack));
        var preview = CellNbt.preview(stack);
        // The preview keeps 16 entries, largest first: key(20) with 20 down to amount 5 at index
        // 15.
        assertEquals(16, preview.size());
        assertEquals(new GenericStack(key(20), 20), preview.get(0));
        assertEquals(5, preview.get(15).amount());
        assertEquals(20, CellContentStore.get().get(id).types());
        // A later insert keeps the same id and adds to the stored amount, making key(1) 2.
        cell(stack).insert(key(1), 1, MODULATE, null);
        assertEquals(id, CellNbt.id(stack));
        var out = new KeyCounter();
        cell(stack).getAvailableStacks(out);
        assertEquals(2, out.get(key(1)));
    }

    @Test
    void emptyingDropsTheEntryAndTheTags() {
        var stack = filled(1);
        var id = CellNbt.id(stack);
        cell(stack).extract(key(1), 1, MODULATE, null);
        assertNull(stack.m_41783_());
        assertNull(CellContentStore.get().get(id));
    }

    @Test
    void withoutAStoreTheStackIsAReadOnlyPreview() throws Exception {
        var stack = filled(2);
        // The tag is taken before the stop and compared after persist() to show the read-only view
        // writes nothing to the stack.
        var before = stack.m_41783_().m_6426_();
        Host.stopServer();
        var inv = cell(stack);
        var out = new KeyCounter();
        inv.getAvailableStacks(out);
        // Reads still come from the stack's summary, while insert and extract give 0.
        assertEquals(2, out.get(key(2)));
        assertEquals(0, inv.insert(key(3), 1, MODULATE, null));
        assertEquals(0, inv.extract(key(2), 1, MODULATE, null));
        inv.persist();
        assertEquals(before, stack.m_41783_());
        Host.startServer(world);
    }

    @Test
    void otherAe2CellsKeepTheirOwnTags() {
        var stack = new ItemStack(AEItems.ITEM_CELL_1K);
        cell(stack).insert(key(1), 3, MODULATE, null);
        // An AE2 1K cell gets no id, yet storedTypes still reports its 1 type.
        assertNull(CellNbt.id(stack));
        assertEquals(1, CellNbt.storedTypes(stack));
        assertEquals(3, cell(stack).extract(key(1), 5, MODULATE, null));
    }

    @Test
    void storeReloadsWhatItSavedAndDropsBadData() throws Exception {
        var store = CellContentStore.get();
        var id = CellNbt.id(filled(1));
        var orphan = CellNbt.id(filled(1));
        // The big entry under orphan holds a good amount, a zero amount and a key whose item is
        // not registered; after reload only key(1) = 10 remains.
        var big = store.createBig(orphan, ModCells.INSANE_ME_CELL.get()).amounts();
        big.put(key(1), BigInteger.TEN);
        big.put(key(2), BigInteger.ZERO);
        big.put(AEItemKey.of(new Item(new Item.Properties())), BigInteger.ONE);
        var root = new CompoundTag();
        root.m_128365_("data", store.m_7176_(new CompoundTag()));
        Host.stopServer();
        // Removing the id from orphan's cell entry makes the loader drop it, so entries() holds
        // only id afterwards.
        for (var cell : root.m_128469_("data").m_128437_("cells", 10)) if (orphan.equals(((CompoundTag) cell).m_128342_("id"))) ((CompoundTag) cell).m_128473_("id");
        try (var out = new ObjectOutputStream(Files.newOutputStream(world.resolve("data/insaneae_cells.dat")))) {
            out.writeObject(root);
        }
        Host.startServer(world);
        var loaded = CellContentStore.get();
        assertEquals(Set.of(id), loaded.entries().keySet());
        assertEquals(Map.of(key(1), BigInteger.TEN), loaded.getBig(orphan).amounts());
    }

    @Test
    void savesOnlyWhenDirtyAndKeepsOneStorePerServer() throws Exception {
        var store = CellContentStore.get();
        var overworld = ServerLifecycleHooks.getCurrentServer().m_129783_();
        var file = world.resolve("data/insaneae_cells.dat");
        // A clean store writes no file; only after m_77762_ does a save create it.
        CellContentStore.onLevelSaved(overworld);
        assertFalse(Files.exists(file));
        store.m_77762_();
        CellContentStore.onLevelSaved(overworld);
        assertTrue(Files.exists(file));
        // While the server runs, get() after forget() still returns the same store.
        CellContentStore.forget();
        assertSame(store, CellContentStore.get());
    }
}
