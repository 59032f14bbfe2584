/*
 * Reads, writes and removes the UUID that a cell item keeps under CellNbt.ID in its tag; reads go
 * through CellNbt.id.
 */
package jp.norrilor.taikun.insaneae.cell;

import java.util.UUID;

import jp.norrilor.taikun.insaneae.cell.storage.CellNbt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Typed access to the cell id stored in an InsaneAE ME cell item's tag. */
public final class InsaneMeCellData {

    private InsaneMeCellData() {
    }

    @Nullable
    public static UUID id(ItemStack stack) {
        return CellNbt.id(stack);
    }

    public static void setId(ItemStack stack, UUID id) {
        stack.m_41784_().m_128362_(CellNbt.ID, id);
    }

    public static void clearId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag holds no id, so there is nothing to clear.
        if (tag == null) return;
        tag.m_128473_(CellNbt.ID);
        // When the id was the tag's last key, the emptied tag is dropped by passing null to
        // m_41751_.
        if (tag.m_128456_()) stack.m_41751_(null);
    }
}
