/*
 * Registers cable-part items for the interface and pattern provider on a separate item register,
 * each a PartItem over AE2's InterfacePart or PatternProviderPart with that class's constructor as
 * the factory. The cable_ prefix keeps their ids apart from the block items in ModItems, which use
 * the same names without it.
 */
package jp.norrilor.taikun.insaneae.registries;

import appeng.items.parts.PartItem;
import appeng.parts.crafting.PatternProviderPart;
import appeng.parts.misc.InterfacePart;

import jp.norrilor.taikun.insaneae.InsaneAE;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModParts {

    public static final DeferredRegister<Item> PARTS = DeferredRegister.create(ForgeRegistries.ITEMS, InsaneAE.MODID);

    public static final RegistryObject<Item> INSANE_INTERFACE = PARTS.register("cable_insane_interface",
            () -> new PartItem<>(new Item.Properties(), InterfacePart.class, InterfacePart::new));
    public static final RegistryObject<Item> INSANE_PATTERN_PROVIDER = PARTS.register("cable_insane_pattern_provider",
            () -> new PartItem<>(new Item.Properties(), PatternProviderPart.class, PatternProviderPart::new));

    private ModParts() {
    }
}
