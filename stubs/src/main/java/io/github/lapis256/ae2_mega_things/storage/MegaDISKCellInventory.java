// Stand-in for AE2 Mega Things' disk inventory: AE2 Things' on the disk's key type.
package io.github.lapis256.ae2_mega_things.storage;

import appeng.api.storage.cells.*;
import io.github.lapis256.ae2_mega_things.item.*;
import io.github.projectet.ae2things.storage.*;
import net.minecraft.world.item.*;

public class MegaDISKCellInventory extends DISKCellInventory {
    private MegaDISKCellInventory(ItemStack stack, AbstractDISKDrive disk) {
        super(stack, disk.getKeyType(), disk.getBytes(stack), disk.getKeyType().getAmountPerUnit());
    }

    public static DISKCellInventory createInventory(ItemStack stack, ISaveProvider host) {
        return stack.m_41720_() instanceof AbstractDISKDrive disk ? new MegaDISKCellInventory(stack, disk) : null;
    }
}
