// Stand-in for AE2's basic cell item.
package appeng.api.storage.cells;

import appeng.api.stacks.*;
import net.minecraft.world.item.*;

public interface IBasicCellItem {
    AEKeyType getKeyType();
    double getIdleDrain();
    int getBytes(ItemStack cellItem);
}
