// Stand-in for AE2 Mega Things' items.
package io.github.lapis256.ae2_mega_things.init;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;

public class AE2MTItems {
    public static final AE2MTItems INSTANCE;
    private final Item megaFluidDiskHousing = new Item(new Item.Properties());

    static {
        ModList.require("ae2_mega_things");
        INSTANCE = new AE2MTItems();
        BuiltInRegistries.f_257033_.register(new ResourceLocation("ae2_mega_things", "mega_fluid_disk_housing"), INSTANCE.megaFluidDiskHousing);
    }

    public Item getMEGA_FLUID_DISK_HOUSING() { return megaFluidDiskHousing; }
}
