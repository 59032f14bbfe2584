package jp.norrilor.taikun.insaneae.cell;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.CellState;
import appeng.api.storage.cells.ISaveProvider;
import appeng.api.storage.cells.StorageCell;

import java.math.BigInteger;
import java.util.Map;
import java.util.UUID;

import jp.norrilor.taikun.insaneae.cell.storage.CellContentStore;
import jp.norrilor.taikun.insaneae.integration.AddonIntegrations;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Bridges one ME cell item to an entry in CellContentStore, with unbounded
 * (BigInteger) amounts per key.
 *
 * Storage cells that refuse to fit inside another cell are rejected.
 */
public class InsaneMeCellInventory implements StorageCell {

    private static final BigInteger LONG_MAX = BigInteger.valueOf(Long.MAX_VALUE);

    private final ItemStack stack;
    @Nullable
    private final ISaveProvider host;
    /** Null when the server-side store is unavailable. */
    @Nullable
    private final CellContentStore store;
    /** The store-backed data the cell has claimed, or null on an empty cell. */
    @Nullable
    private CellContentStore.BigEntry entry;

    public InsaneMeCellInventory(ItemStack stack, @Nullable ISaveProvider host) {
        this.stack = stack;
        this.host = host;
        // The entry is looked up once here; later changes go through this object and the store.
        this.store = CellContentStore.get();
        UUID id = InsaneMeCellData.id(stack);
        // A claimed cell whose data is missing has no entry; the next insert
        // creates a fresh one.
        this.entry = this.store == null || id == null ? null : this.store.getBig(id);
    }

    // --- mutation (a cell gets a fresh data entry on first insert) ---

    @Override
    public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        // Without a store nothing could be kept, so inserts are refused. There is no capacity
        // check: any accepted amount is taken in full.
        if (amount <= 0 || store == null || !accepts(what)) return 0;
        if (mode == Actionable.MODULATE) {
            // The id is only written on a real insert, so a simulated insert never claims the
            // cell.
            if (entry == null) {
                UUID id = UUID.randomUUID();
                entry = store.createBig(id, stack.m_41720_());
                InsaneMeCellData.setId(stack, id);
            }
            // BigInteger sum, so repeated Long.MAX_VALUE inserts never overflow.
            entry.amounts().merge(what, BigInteger.valueOf(amount), BigInteger::add);
            changed();
        }
        return amount;
    }

    @Override
    public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        if (amount <= 0 || entry == null) return 0;

        var amounts = entry.amounts();
        BigInteger have = amounts.get(what);
        if (have == null) return 0;

        // Takes at most what is stored; e.g. 5 stored and 8 requested gives 5.
        BigInteger take = have.min(BigInteger.valueOf(amount));
        if (mode == Actionable.MODULATE) {
            BigInteger left = have.subtract(take);
            if (left.signum() == 0) amounts.remove(what);
            else amounts.put(what, left);
            // Removing the last key deletes the entry and the id, so the cell reads EMPTY again
            // and may go inside other cells and pass EmptyCellShapedRecipe.
            if (amounts.isEmpty()) forget();
            changed();
        }
        // take is never above the requested long amount, so this conversion is exact.
        return take.longValue();
    }

    /**
     * Whether a key may be stored here: cells that can't fit inside a cell and
     * keys rejected by an active addon integration are refused.
     */
    private static boolean accepts(AEKey what) {
        if (what instanceof AEItemKey itemKey) {
            // Claimed InsaneAE cells report canFitInsideCell false, so they are refused here like
            // any other cell that rejects nesting.
            StorageCell inner = StorageCells.getCellInventory(itemKey.toStack(), null);
            if (inner != null && !inner.canFitInsideCell()) return false;
        }
        return AddonIntegrations.active().stream().noneMatch(addon -> addon.rejectsInStorage(what));
    }

    /**
     * Removes the cell's data entry from the store and clears the id from the item.
     */
    private void forget() {
        UUID id = InsaneMeCellData.id(stack);
        if (id != null && store != null) store.removeBig(id);
        InsaneMeCellData.clearId(stack);
        entry = null;
    }

    /**
     * Marks the store and notifies the host after every real mutation; persist() relies on this.
     */
    private void changed() {
        if (store != null) store.m_77762_();
        if (host != null) host.saveChanges();
    }

    // --- read-only views (empty cell yields nothing) ---

    @Override
    public void getAvailableStacks(KeyCounter out) {
        if (entry == null) return;
        for (Map.Entry<AEKey, BigInteger> content : entry.amounts().entrySet()) {
            AEKey key = content.getKey();
            // Amounts beyond the long range are clamped; e.g. 2^70 stored is reported as
            // Long.MAX_VALUE.
            long reported = content.getValue().min(LONG_MAX).longValue();
            // Headroom keeps the counter from overflowing when another cell already reported this
            // key; e.g. with Long.MAX_VALUE - 10 already counted, at most 10 is added.
            long headroom = Long.MAX_VALUE - Math.max(out.get(key), 0);
            long add = Math.min(reported, headroom);
            if (add > 0) out.add(key, add);
        }
    }

    @Override
    public boolean isPreferredStorageFor(AEKey what, IActionSource source) {
        return entry != null && entry.amounts().containsKey(what);
    }

    @Override
    public CellState getStatus() {
        // Status follows the id, not the entry: a claimed cell whose data is missing still reads
        // NOT_EMPTY.
        return InsaneMeCellData.id(stack) == null ? CellState.EMPTY : CellState.NOT_EMPTY;
    }

    @Override
    public double getIdleDrain() {
        return 0;
    }

    @Override
    public boolean canFitInsideCell() {
        // Only cells without an id (not yet claimed) may go inside other cells.
        return InsaneMeCellData.id(stack) == null;
    }

    @Override
    public Component getDescription() {
        return stack.m_41786_();
    }

    @Override
    public void persist() {
        // The store is marked dirty on every mutation;
        // the cell id lives in the item tag.
    }
}
