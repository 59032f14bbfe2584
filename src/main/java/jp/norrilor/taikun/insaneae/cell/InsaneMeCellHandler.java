/*
 * Registers InsaneMeCellItem stacks with AE2 as storage cells: isCell recognises them, and
 * getCellInventory wraps each one in an InsaneMeCellInventory.
 */
package jp.norrilor.taikun.insaneae.cell;

import appeng.api.storage.cells.ICellHandler;
import appeng.api.storage.cells.ISaveProvider;
import appeng.api.storage.cells.StorageCell;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class InsaneMeCellHandler implements ICellHandler {

    public static final InsaneMeCellHandler INSTANCE = new InsaneMeCellHandler();

    private InsaneMeCellHandler() {
    }

    @Override
    public boolean isCell(ItemStack is) {
        // Null stacks, empty stacks and every other item type are refused.
        return is != null && !is.m_41619_() && is.m_41720_() instanceof InsaneMeCellItem;
    }

    @Nullable
    @Override
    public StorageCell getCellInventory(ItemStack is, @Nullable ISaveProvider host) {
        if (!isCell(is)) return null;
        // Builds a new inventory on each call, which looks up the store entry again from the
        // item's current id.
        return new InsaneMeCellInventory(is, host);
    }
}
