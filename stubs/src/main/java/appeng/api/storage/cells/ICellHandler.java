// Stand-in for AE2's cell handler.
package appeng.api.storage.cells;

import net.minecraft.world.item.*;

public interface ICellHandler {
    boolean isCell(ItemStack stack);
    StorageCell getCellInventory(ItemStack stack, ISaveProvider host);
}
