// Stand-in for AE2's storage cell item.
package appeng.items.storage;

import appeng.api.stacks.*;
import appeng.api.storage.cells.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class BasicStorageCell extends Item implements IBasicCellItem {
    private final double idleDrain;
    private final AEKeyType keyType;
    private final int totalBytes;

    public BasicStorageCell(Properties properties, ItemLike coreItem, ItemLike housingItem, double idleDrain, int kilobytes, int bytesPerType, int totalTypes, AEKeyType keyType) {
        super(properties.m_41487_(1));
        this.idleDrain = idleDrain;
        this.keyType = keyType;
        this.totalBytes = kilobytes * 1024;
    }

    /**
     * Tint 1 is always green here; AE2 colours it by how full the cell is.
     */
    public static int getColor(ItemStack stack, int tintIndex) { return tintIndex == 1 ? 0x00FF00 : 0xFFFFFF; }

    public AEKeyType getKeyType() { return keyType; }
    public double getIdleDrain() { return idleDrain; }
    public int getBytes(ItemStack cellItem) { return totalBytes; }
}
