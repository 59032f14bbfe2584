// Stand-in for AE2's cell handler registry.
package appeng.api.storage;

import appeng.api.storage.cells.*;
import appeng.me.cells.*;
import java.util.*;
import net.minecraft.world.item.*;

public class StorageCells {
    private static final List<ICellHandler> HANDLERS = new ArrayList<>(List.of(BasicCellHandler.INSTANCE));

    public static void addCellHandler(ICellHandler handler) { HANDLERS.add(handler); }

    public static StorageCell getCellInventory(ItemStack stack, ISaveProvider host) {
        for (var handler : HANDLERS) if (handler.isCell(stack)) return handler.getCellInventory(stack, host);
        return null;
    }
}
