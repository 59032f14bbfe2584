// Stand-in for AE2's basic cell inventory.
package appeng.me.cells;

import appeng.api.config.*;
import appeng.api.networking.security.*;
import appeng.api.stacks.*;
import appeng.api.storage.cells.*;
import it.unimi.dsi.fastutil.longs.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class BasicCellInventory implements StorageCell {
    private final IBasicCellItem cellType;
    private final ItemStack i;
    private final ISaveProvider container;
    private Object2LongMap<AEKey> storedAmounts;
    private boolean isPersisted = true;
    private short storedItems;
    private long storedItemCount;

    private BasicCellInventory(IBasicCellItem cellType, ItemStack s, ISaveProvider o) {
        this.cellType = cellType;
        this.i = s;
        this.container = o;
        var tag = s.m_41783_() == null ? new CompoundTag() : s.m_41783_();
        this.storedItems = (short) tag.m_128467_("amts").length;
        this.storedItemCount = tag.m_128454_("ic");
    }

    public static BasicCellInventory createInventory(ItemStack stack, ISaveProvider host) {
        return stack.m_41720_() instanceof IBasicCellItem type ? new BasicCellInventory(type, stack, host) : null;
    }

    private Object2LongMap<AEKey> getCellItems() {
        if (storedAmounts == null) {
            storedAmounts = new Object2LongOpenHashMap<>();
            loadCellItems();
        }
        return storedAmounts;
    }

    private void loadCellItems() {
        var tag = i.m_41783_();
        if (tag == null) return;
        var keys = tag.m_128437_("keys", Tag.TAG_COMPOUND);
        var amounts = tag.m_128467_("amts");
        for (var n = 0; n < Math.min(keys.size(), amounts.length); n++) {
            var key = AEKey.fromTagGeneric(keys.m_128728_(n));
            if (key != null && amounts[n] > 0) storedAmounts.put(key, amounts[n]);
        }
    }

    private void saveChanges() {
        storedItemCount = getCellItems().values().longStream().sum();
        storedItems = (short) storedAmounts.size();
        isPersisted = false;
        if (container != null) container.saveChanges();
        else persist();
    }

    public void persist() {
        if (isPersisted) return;
        var tag = i.m_41784_();
        tag.m_128473_("keys");
        tag.m_128473_("amts");
        tag.m_128473_("ic");
        if (!getCellItems().isEmpty()) {
            var keys = new ListTag();
            var amounts = new LongArrayList();
            storedAmounts.forEach((key, amount) -> {
                keys.add(key.toTagGeneric());
                amounts.add(amount.longValue());
            });
            tag.m_128365_("keys", keys);
            tag.m_128388_("amts", amounts.toLongArray());
            tag.m_128356_("ic", storedItemCount);
        }
        if (tag.m_128456_()) i.m_41751_(null);
        isPersisted = true;
    }

    /**
     * Any positive amount of the cell's key type is taken in full here, with no byte or type limit
     * as in AE2's basic cell.
     */
    public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        var items = getCellItems();
        if (amount <= 0 || what.getType() != cellType.getKeyType()) return 0;
        if (mode == Actionable.MODULATE) {
            items.mergeLong(what, amount, Long::sum);
            saveChanges();
        }
        return amount;
    }

    public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        var items = getCellItems();
        var have = items.getLong(what);
        var take = Math.min(Math.max(amount, 0), have);
        if (mode == Actionable.MODULATE && take > 0) {
            if (take == have) items.removeLong(what);
            else items.put(what, have - take);
            saveChanges();
        }
        return take;
    }

    public void getAvailableStacks(KeyCounter out) { getCellItems().forEach(out::add); }

    public boolean isPreferredStorageFor(AEKey what, IActionSource source) { return getCellItems().containsKey(what); }
    public long getStoredItemTypes() { return storedItems; }
    /**
     * Only EMPTY or NOT_EMPTY come out here; AE2 also reports TYPES_FULL and FULL.
     */
    public CellState getStatus() { return storedItems == 0 ? CellState.EMPTY : CellState.NOT_EMPTY; }
    public double getIdleDrain() { return cellType.getIdleDrain(); }
    public boolean canFitInsideCell() { return getCellItems().isEmpty(); }
    public Component getDescription() { return i.m_41786_(); }
}
