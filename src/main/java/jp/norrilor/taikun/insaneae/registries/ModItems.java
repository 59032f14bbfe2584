/*
 * Registers the mod's plain items: one cell component per storage tier, one speed card per speed
 * card type, the quantum acceleration and task fusion cards, and block items for the interface and
 * pattern provider. The two maps let other code fetch a component or a card by its enum constant.
 */
package jp.norrilor.taikun.insaneae.registries;

import java.util.EnumMap;
import java.util.Map;

import jp.norrilor.taikun.insaneae.InsaneAE;
import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;
import jp.norrilor.taikun.insaneae.upgrade.InsaneSpeedCardItem;
import jp.norrilor.taikun.insaneae.upgrade.InsaneSpeedCardType;
import jp.norrilor.taikun.insaneae.upgrade.QuantumAccelerationCardItem;
import jp.norrilor.taikun.insaneae.upgrade.TaskFusionCardItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, InsaneAE.MODID);

    /**
     * Ids come from the enums, giving cell_component_16p, cell_component_256p,
     * insane_speed_card_x4 and so on; both maps precede the static block that fills them.
     */
    public static final Map<InsaneCraftingUnitType, RegistryObject<Item>> CELL_COMPONENTS = new EnumMap<>(InsaneCraftingUnitType.class);
    public static final Map<InsaneSpeedCardType, RegistryObject<Item>> SPEED_CARDS = new EnumMap<>(InsaneSpeedCardType.class);

    static {
        for (var tier : InsaneCraftingUnitType.values()) {
            CELL_COMPONENTS.put(tier, ITEMS.register("cell_component_" + tier.id(), () -> new Item(new Item.Properties())));
        }
        for (var type : InsaneSpeedCardType.values()) {
            SPEED_CARDS.put(type, ITEMS.register("insane_speed_card_" + type.id(), () -> new InsaneSpeedCardItem(new Item.Properties(), type)));
        }
    }

    /**
     * These fields follow the static block, so their registrations are queued after the components
     * and speed cards.
     */
    public static final RegistryObject<Item> QUANTUM_ACCELERATION_CARD = ITEMS.register("quantum_acceleration_card",
            () -> new QuantumAccelerationCardItem(new Item.Properties()));
    public static final RegistryObject<Item> TASK_FUSION_CARD = ITEMS.register("task_fusion_card",
            () -> new TaskFusionCardItem(new Item.Properties()));

    /**
     * Blocks are registered before items, so the block lookup inside this supplier finds the
     * registered block.
     */
    public static final RegistryObject<Item> INSANE_INTERFACE = ITEMS.register("insane_interface",
            () -> new BlockItem(ModBlocks.INSANE_INTERFACE.get(), new Item.Properties()));
    public static final RegistryObject<Item> INSANE_PATTERN_PROVIDER = ITEMS.register("insane_pattern_provider",
            () -> new BlockItem(ModBlocks.INSANE_PATTERN_PROVIDER.get(), new Item.Properties()));

    private ModItems() {
    }
}
