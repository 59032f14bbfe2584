/*
 * Drives the insaneae cells list and recover commands through Host and checks their chat output,
 * the recovered stacks and the failure messages. put stores a plain entry with the single key
 * key(n) and amount n under UUID(0, n); createBig makes the other kind of entry, whose amounts are
 * BigInteger.
 */
package jp.norrilor.taikun.insaneae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.stacks.*;
import java.math.*;
import java.util.*;
import jp.norrilor.taikun.insaneae.cell.storage.*;
import jp.norrilor.taikun.insaneae.registries.*;
import net.minecraft.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

class CellCommandsTest extends Fixtures {

    /**
     * Collects each message's text; the commands accept permission 2 and refuse level 1, as
     * reportsWhatCannotBeDone shows.
     */
    static List<String> run(String command, int permission) {
        var lines = new ArrayList<String>();
        Host.run(command, permission, line -> lines.add(line.getString()));
        return lines;
    }

    static UUID put(int n, Item item) {
        var keys = new ListTag();
        keys.add(key(n).toTagGeneric());
        var id = new UUID(0, n);
        CellContentStore.get().put(id, item, keys, new long[] {n});
        return id;
    }

    @Test
    void listsAndRecoversCells() {
        var id = put(5, ModCells.INSANE_ME_CELL.get());
        var rows = new ArrayList<Component>();
        assertEquals(1, Host.run("/insaneae cells list", 2, rows::add));
        // With one plain cell the header counts it, and its row shows id, item id, type count and
        // item total, is aqua and runs recover when clicked.
        assertEquals("Stored cells: 1 (page 1 of 1)", rows.get(0).getString());
        var row = (MutableComponent) rows.get(1);
        assertEquals(id + " insaneae:insane_me_cell - 1 types, 5 items", row.getString());
        assertEquals(ChatFormatting.AQUA, row.style.color());
        assertEquals("/insaneae cells recover " + id, row.style.clickEvent().value());
        assertEquals("Click to recover this cell", ((Component) row.style.hoverEvent().value()).getString());
        assertEquals(List.of("Recovered cell " + id), run("/insaneae cells recover " + id, 2));
        // The recovered stack lands in the first inventory slot with the stored id, an ic of 5 and
        // one stored type.
        var stack = Host.player.m_150109_().items[0];
        assertEquals(id, CellNbt.id(stack));
        assertEquals(5, stack.m_41783_().m_128454_("ic"));
        assertEquals(1, CellNbt.storedTypes(stack));
    }

    @Test
    void pagesHoldTenSortedRowsOfBothKinds() {
        for (var n = 1; n <= 11; n++) put(n, ModCells.INSANE_ME_CELL.get());
        CellContentStore.get().createBig(new UUID(0, 12), ModCells.INSANE_ME_CELL.get());
        // Twelve entries fill two pages of ten; asking for page 9 shows the last page, whose two
        // rows are UUID(0, 11) and the big entry UUID(0, 12), so rows sort by id and both kinds
        // are listed. Page 1 is the header plus ten rows, eleven lines.
        var last = run("/insaneae cells list 9", 2);
        assertEquals("Stored cells: 12 (page 2 of 2)", last.get(0));
        assertEquals(3, last.size());
        assertTrue(last.get(1).startsWith(new UUID(0, 11).toString()));
        assertEquals(11, run("/insaneae cells list", 2).size());
    }

    @Test
    void recoveredBigCellReadsItsContents() {
        var id = new UUID(0, 1);
        CellContentStore.get().createBig(id, ModCells.INSANE_ME_CELL.get()).amounts().put(key(1), BigInteger.TWO);
        run("/insaneae cells recover " + id, 2);
        var stack = Host.player.m_150109_().items[0];
        // A recovered big cell's tag holds only its id, yet reading its inventory still yields the
        // 2 stored under key(1).
        assertEquals(Set.of("insaneae_cell_id"), stack.m_41783_().keySet());
        var out = new KeyCounter();
        cell(stack).getAvailableStacks(out);
        assertEquals(2, out.get(key(1)));
    }

    @Test
    void reportsWhatCannotBeDone() {
        var unknown = new UUID(0, 9);
        assertEquals(List.of("No stored cell with id " + unknown), run("/insaneae cells recover " + unknown, 2));
        var lost = put(1, new Item(new Item.Properties()));
        // An item that was never registered reports as minecraft:air, and recovery is refused.
        assertEquals(List.of("The cell's item minecraft:air is not registered"), run("/insaneae cells recover " + lost, 2));
        // With every slot full, the recovered cell is dropped instead.
        Arrays.fill(Host.player.m_150109_().items, new ItemStack(ModCells.INSANE_ME_CELL.get()));
        run("/insaneae cells recover " + put(2, ModCells.INSANE_ME_CELL.get()), 2);
        assertEquals(1, Host.player.dropped.size());
        assertTrue(run("/insaneae cells list", 1).get(0).startsWith("Unknown or incomplete command"));
        assertEquals(List.of("Integer must not be less than 1, found 0"), run("/insaneae cells list 0", 2));
        assertEquals(List.of("Invalid UUID"), run("/insaneae cells recover nope", 2));
        // After a stop the store is unavailable; the server is then restarted on world so later
        // tests find it running.
        Host.stopServer();
        assertEquals(List.of("The cell store is not available"), run("/insaneae cells list", 2));
        Host.startServer(world);
    }
}
