package jp.norrilor.taikun.insaneae.integration.ae2things;

import io.github.projectet.ae2things.item.DISKDrive;

import jp.norrilor.taikun.insaneae.util.TieredNames;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Insane ME Disk drive. {@link #getBytes} reports the capacity clamped to the
 * int range, and {@link #m_7626_} folds the tier label into the base item name.
 */
public final class InsaneDiskItem extends DISKDrive implements InsaneDisk {
    private final long capacity;
    private final String tierLabel;

    public InsaneDiskItem(ItemLike component, long cellSizeInBytes, double idleDrain, String tierLabel) {
        // The base class gets 0 for its size; the real size lives in capacity and is reported by
        // capacity() and getBytes.
        super(component, 0, idleDrain);
        this.capacity = cellSizeInBytes;
        this.tierLabel = tierLabel;
    }

    @Override
    public long capacity() {
        return capacity;
    }

    public int getBytes(ItemStack cellItem) {
        // A capacity above Integer.MAX_VALUE reports 2147483647 here, while capacity() still
        // returns the full long.
        return (int) Math.min(Integer.MAX_VALUE, capacity);
    }

    public Component m_7626_(ItemStack stack) {
        return TieredNames.of("item.insaneae.disk_drive", tierLabel);
    }
}
