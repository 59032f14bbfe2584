// Stand-in for AE2 Things' items.
package io.github.projectet.ae2things.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

public class AETItems {
    public static final RegistryObject<Item> DISK_HOUSING;

    static {
        ModList.require("ae2things");
        var id = new ResourceLocation("ae2things", "disk_housing");
        BuiltInRegistries.f_257033_.register(id, new Item(new Item.Properties()));
        DISK_HOUSING = new RegistryObject<>(id, BuiltInRegistries.f_257033_);
    }
}
