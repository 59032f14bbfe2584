// Stand-in for AE2's items.
package appeng.core.definitions;

import appeng.api.stacks.*;
import appeng.items.materials.*;
import appeng.items.storage.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class AEItems {
    public static final Item FUZZY_CARD = item("fuzzy_card", new UpgradeCardItem(new Item.Properties()));
    public static final Item INVERTER_CARD = item("inverter_card", new UpgradeCardItem(new Item.Properties()));
    public static final Item ITEM_CELL_HOUSING = item("item_cell_housing", new Item(new Item.Properties()));
    /**
     * The housing doubles as core here; AE2's 1k cell takes its 1k cell component.
     */
    public static final Item ITEM_CELL_1K = item("item_storage_cell_1k", new BasicStorageCell(new Item.Properties(), ITEM_CELL_HOUSING, ITEM_CELL_HOUSING, 0.5, 1, 8, 63, AEKeyType.items()));

    static <T extends Item> T item(String id, T item) {
        BuiltInRegistries.f_257033_.register(new ResourceLocation("ae2", id), item);
        return item;
    }
}
