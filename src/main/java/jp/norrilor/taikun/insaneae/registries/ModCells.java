/*
 * Registers the storage cell items on their own item register: the ME cell, then one item storage
 * cell per tier, with register public so other code can add cells to the same register. idleDrain
 * gives 1.0 for the first tier and one more for each later tier, so 256P drains 2.0.
 */
package jp.norrilor.taikun.insaneae.registries;

import appeng.api.stacks.AEKeyType;
import appeng.core.definitions.AEItems;
import appeng.items.storage.BasicStorageCell;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import jp.norrilor.taikun.insaneae.InsaneAE;
import jp.norrilor.taikun.insaneae.cell.IHugeCellItem;
import jp.norrilor.taikun.insaneae.cell.InsaneMeCellItem;
import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Storage cells: the ME cell, one item storage cell per tier, and the addon disks registered through here. */
public final class ModCells {

    public static final DeferredRegister<Item> CELLS = DeferredRegister.create(ForgeRegistries.ITEMS, InsaneAE.MODID);

    public static final RegistryObject<Item> INSANE_ME_CELL = register("insane_me_cell", () -> new InsaneMeCellItem(new Item.Properties()));

    /**
     * Declared before the static block that fills it, since static initializers run in textual
     * order and the loop would otherwise find the map null.
     */
    public static final Map<InsaneCraftingUnitType, RegistryObject<Item>> STORAGE_CELLS = new EnumMap<>(InsaneCraftingUnitType.class);

    static {
        for (var tier : InsaneCraftingUnitType.values()) {
            STORAGE_CELLS.put(tier, register("item_storage_cell_" + tier.id(), () -> new HugeStorageCell(tier)));
        }
    }

    private ModCells() {
    }

    public static RegistryObject<Item> register(String id, Supplier<? extends Item> cell) {
        return CELLS.register(id, cell);
    }

    public static double idleDrain(InsaneCraftingUnitType tier) {
        return 1.0 + tier.ordinal();
    }

    private static final class HugeStorageCell extends BasicStorageCell implements IHugeCellItem {
        HugeStorageCell(InsaneCraftingUnitType tier) {
            // The kilobyte figure is capped to fit an int: 16P gives 2^54 / 1024 = 2^44, above
            // Integer.MAX_VALUE / 1024 = 2097151, so both tiers pass 2097151.
            super(new Item.Properties(), ModItems.CELL_COMPONENTS.get(tier).get(), AEItems.ITEM_CELL_HOUSING, idleDrain(tier),
                    (int) Math.min(Integer.MAX_VALUE / 1024, tier.getStorageBytes() / 1024), 8, 63, AEKeyType.items());
        }
    }
}
