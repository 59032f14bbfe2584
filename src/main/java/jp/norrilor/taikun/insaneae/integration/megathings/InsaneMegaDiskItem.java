package jp.norrilor.taikun.insaneae.integration.megathings;

import appeng.api.stacks.AEKeyType;

import io.github.lapis256.ae2_mega_things.item.AbstractDISKDrive;

import jp.norrilor.taikun.insaneae.integration.ae2things.InsaneDisk;
import jp.norrilor.taikun.insaneae.util.TieredNames;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Insane mega-disk storage cell, built directly on AMT's abstract base.
 * {@link #getBytes} reports the capacity clamped to the int range, and
 * {@link #m_7626_} folds the tier label into the name given by {@code nameKey},
 * so each key type's disk shares this class.
 */
public class InsaneMegaDiskItem extends AbstractDISKDrive implements InsaneDisk {
    private final long capacity;
    private final String nameKey;
    private final String tierLabel;

    public InsaneMegaDiskItem(AEKeyType keyType, ItemLike component, ItemLike housing, long cellSizeInBytes, double idleDrain, String nameKey, String tierLabel) {
        super(keyType, component, housing, 0, idleDrain);
        // Unlike InsaneDiskItem, the stored capacity is already capped for this key type.
        this.capacity = capacityFor(cellSizeInBytes, keyType.getAmountPerUnit());
        this.nameKey = nameKey;
        this.tierLabel = tierLabel;
    }

    /** Byte capacity, capped so that scaling it by the amount per unit can't overflow a long. */
    static long capacityFor(long cellSizeInBytes, int amountPerUnit) {
        // Guarantees cap * amountPerUnit + (amountPerUnit - 1) <= Long.MAX_VALUE. With
        // amountPerUnit 1000: (9223372036854775807 - 999) / 1000 = 9223372036854774. With
        // amountPerUnit 1 there is no cap. amountPerUnit must be at least 1, since 0 divides by
        // zero.
        return Math.min(cellSizeInBytes, (Long.MAX_VALUE - (amountPerUnit - 1)) / amountPerUnit);
    }

    @Override
    public long capacity() {
        return capacity;
    }

    public int getBytes(ItemStack cellItem) {
        // Same int clamp as InsaneDiskItem, applied to the already capped capacity.
        return (int) Math.min(Integer.MAX_VALUE, capacity);
    }

    public Component m_7626_(ItemStack stack) {
        return TieredNames.of(nameKey, tierLabel);
    }
}
