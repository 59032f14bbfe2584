/*
 * Checks the insane ME cell, whose exact BigInteger amounts live in CellContentStore under an id
 * taken from the stack, while the cell's long-based answers are capped at Long.MAX_VALUE. Other
 * cases: a simulated insert claims no id, and an emptied cell drops its entry and tag. A cell with
 * contents can't be stored in another. With the server stopped, inserts give 0 while the data
 * survives a restart.
 */
package jp.norrilor.taikun.insaneae;

import static appeng.api.config.Actionable.MODULATE;
import static appeng.api.config.Actionable.SIMULATE;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.*;
import appeng.api.storage.*;
import appeng.api.storage.cells.*;
import java.math.*;
import jp.norrilor.taikun.insaneae.cell.*;
import jp.norrilor.taikun.insaneae.cell.storage.*;
import jp.norrilor.taikun.insaneae.registries.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

class InsaneMeCellTest extends Fixtures {

    static ItemStack meCell() {
        return new ItemStack(ModCells.INSANE_ME_CELL.get());
    }

    @Test
    void keepsTheExactSumInTheStore() {
        var stack = meCell();
        var saves = new int[1];
        // The save callback counts calls; each of the two modulating inserts triggers one save.
        var cell = StorageCells.getCellInventory(stack, () -> saves[0]++);
        assertEquals(Long.MAX_VALUE, cell.insert(key(1), Long.MAX_VALUE, MODULATE, null));
        cell.insert(key(1), Long.MAX_VALUE, MODULATE, null);
        assertEquals(2, saves[0]);
        assertEquals(CellState.NOT_EMPTY, cell.getStatus());
        assertFalse(cell.canFitInsideCell());
        var store = CellContentStore.get();
        assertTrue(store.m_77764_());
        // The two inserts sum to 2 × Long.MAX_VALUE = 18,446,744,073,709,551,614, kept exactly in
        // the store.
        assertEquals(BigInteger.valueOf(Long.MAX_VALUE).shiftLeft(1), store.getBig(InsaneMeCellData.id(stack)).amounts().get(key(1)));
        var out = new KeyCounter();
        cell.getAvailableStacks(out);
        assertEquals(Long.MAX_VALUE, out.get(key(1)));
        var counted = new KeyCounter();
        // Starting from Long.MAX_VALUE − 10, adding the cell's amount would overflow; the counter
        // ends at Long.MAX_VALUE, so the cell caps the total instead.
        counted.add(key(1), Long.MAX_VALUE - 10);
        cell.getAvailableStacks(counted);
        assertEquals(Long.MAX_VALUE, counted.get(key(1)));
    }

    @Test
    void simulatedInsertClaimsNothing() {
        var stack = meCell();
        var cell = cell(stack);
        assertEquals(5, cell.insert(key(1), 5, SIMULATE, null));
        assertNull(stack.m_41783_());
        assertEquals(CellState.EMPTY, cell.getStatus());
        assertTrue(cell.canFitInsideCell());
    }

    @Test
    void takingTheLastItemsFreesTheCell() {
        var stack = meCell();
        var cell = cell(stack);
        cell.insert(key(2), 5, MODULATE, null);
        var id = InsaneMeCellData.id(stack);
        // Asking for 8 returns only the 5 stored, and the cell then holds nothing.
        assertEquals(5, cell.extract(key(2), 8, MODULATE, null));
        assertNull(CellContentStore.get().getBig(id));
        assertNull(stack.m_41783_());
        assertEquals(CellState.EMPTY, cell(stack).getStatus());
    }

    @Test
    void refusesCellsThatMayNotNest() {
        var claimed = meCell();
        cell(claimed).insert(key(3), 1, MODULATE, null);
        var outer = cell(meCell());
        // A cell that already holds items is refused, while an empty one fits.
        assertEquals(0, outer.insert(AEItemKey.of(claimed), 1, MODULATE, null));
        assertEquals(1, outer.insert(AEItemKey.of(meCell()), 1, MODULATE, null));
    }

    @Test
    void survivesARestartAndRefusesWithoutAServer() {
        var stack = meCell();
        cell(stack).insert(key(4), 7, MODULATE, null);
        Host.stopServer();
        assertEquals(0, cell(stack).insert(key(4), 1, MODULATE, null));
        Host.startServer(world);
        var out = new KeyCounter();
        cell(stack).getAvailableStacks(out);
        assertEquals(7, out.get(key(4)));
    }
}
