// Stand-in for AE2 Things' DISK drive item.
package io.github.projectet.ae2things.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.fml.*;

public class DISKDrive extends Item {
    static {
        ModList.require("ae2things");
    }

    private final int kilobytes;

    /**
     * Core and drain dropped here; AE2 Things keeps both.
     */
    public DISKDrive(ItemLike coreItem, int kilobytes, double idleDrain) {
        super(new Properties().m_41487_(1));
        this.kilobytes = kilobytes;
    }

    public static int getColor(ItemStack stack, int tintIndex) { return tintIndex == 1 ? 0x00A0FF : 0xFFFFFF; }

    public int getBytes(ItemStack cellItem) { return (int) Math.min(Integer.MAX_VALUE, kilobytes * 1024L); }
}
