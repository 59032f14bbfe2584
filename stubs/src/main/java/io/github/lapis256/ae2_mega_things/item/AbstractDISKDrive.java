// Stand-in for AE2 Mega Things' disk base item.
package io.github.lapis256.ae2_mega_things.item;

import appeng.api.stacks.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.fml.*;

public abstract class AbstractDISKDrive extends Item {
    static {
        ModList.require("ae2_mega_things");
    }

    private final AEKeyType keyType;
    private final int kilobytes;

    /**
     * Core, housing and drain dropped here; the mod's disk keeps them.
     */
    public AbstractDISKDrive(AEKeyType keyType, ItemLike coreItem, ItemLike housingItem, int kilobytes, double idleDrain) {
        super(new Properties().m_41487_(1));
        this.keyType = keyType;
        this.kilobytes = kilobytes;
    }

    public AEKeyType getKeyType() { return keyType; }
    public int getBytes(ItemStack cellItem) { return (int) Math.min(Integer.MAX_VALUE, kilobytes * 1024L); }
}
