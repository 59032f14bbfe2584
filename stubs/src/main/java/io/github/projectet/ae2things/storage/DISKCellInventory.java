// Stand-in for AE2 Things' DISK inventory: holds keys of the disk's type only, perByte per byte of getTotalBytes() in all, and hands out at most an int's worth per extraction.
package io.github.projectet.ae2things.storage;

import appeng.api.config.*;
import appeng.api.networking.security.*;
import appeng.api.stacks.*;
import appeng.api.storage.cells.*;
import io.github.projectet.ae2things.item.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;

public class DISKCellInventory {
    static {
        ModList.require("ae2things");
    }

    private final ItemStack i;
    private final AEKeyType keyType;
    private final long bytes, perByte;
    private final Object2LongMap<AEKey> stored = new Object2LongOpenHashMap<>();

    protected DISKCellInventory(ItemStack stack, AEKeyType keyType, long bytes, long perByte) {
        this.i = stack;
        this.keyType = keyType;
        this.bytes = bytes;
        this.perByte = perByte;
    }

    /**
     * host is ignored, so nothing is ever saved through it; AE2 Things' inventory asks its host to
     * save after each change.
     */
    public static DISKCellInventory createInventory(ItemStack stack, ISaveProvider host) {
        return stack.m_41720_() instanceof DISKDrive disk ? new DISKCellInventory(stack, AEKeyType.items(), disk.getBytes(stack), 8) : null;
    }

    public long getTotalBytes() { return bytes; }

    public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        var take = what.getType() != keyType ? 0 : Math.min(amount, getTotalBytes() * perByte - stored.values().longStream().sum());
        if (take <= 0) return 0;
        if (mode == Actionable.MODULATE) stored.mergeLong(what, take, Long::sum);
        return take;
    }

    public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        var have = stored.getLong(what);
        var take = Math.min(Math.min(amount, Integer.MAX_VALUE), have);
        if (take <= 0) return 0;
        if (mode == Actionable.MODULATE) {
            if (take == have) stored.removeLong(what);
            else stored.put(what, have - take);
        }
        return take;
    }
}
