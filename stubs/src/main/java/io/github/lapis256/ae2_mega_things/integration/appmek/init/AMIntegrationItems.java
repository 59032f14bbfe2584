// Stand-in for AE2 Mega Things' appmek items.
package io.github.lapis256.ae2_mega_things.integration.appmek.init;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;

public class AMIntegrationItems {
    public static final AMIntegrationItems INSTANCE;
    private final Item megaChemicalDiskHousing = new Item(new Item.Properties());

    static {
        ModList.require("ae2_mega_things", "appmek");
        INSTANCE = new AMIntegrationItems();
        BuiltInRegistries.f_257033_.register(new ResourceLocation("ae2_mega_things", "mega_chemical_disk_housing"), INSTANCE.megaChemicalDiskHousing);
    }

    public Item getMEGA_CHEMICAL_DISK_HOUSING() { return megaChemicalDiskHousing; }
}
