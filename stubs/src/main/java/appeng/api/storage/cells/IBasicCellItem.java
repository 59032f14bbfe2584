// Stand-in for AE2's basic cell item.
package appeng.api.storage.cells;

import appeng.api.stacks.*;
import net.minecraft.world.item.*;

public interface IBasicCellItem {
    AEKeyType getKeyType();
    int getBytes(ItemStack cell);
    int getTotalTypes(ItemStack cell);
    double getIdleDrain();
}
