// Stand-in for AE2's handler of basic cells.
package appeng.me.cells;

import appeng.api.storage.cells.*;
import net.minecraft.world.item.*;

public class BasicCellHandler implements ICellHandler {
    public static final BasicCellHandler INSTANCE = new BasicCellHandler();

    public boolean isCell(ItemStack stack) { return stack.m_41720_() instanceof IBasicCellItem; }
    public StorageCell getCellInventory(ItemStack stack, ISaveProvider host) { return BasicCellInventory.createInventory(stack, host); }
}
