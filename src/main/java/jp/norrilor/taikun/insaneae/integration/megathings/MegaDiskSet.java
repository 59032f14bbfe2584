package jp.norrilor.taikun.insaneae.integration.megathings;

import appeng.api.client.StorageCellModels;
import appeng.api.upgrades.Upgrades;
import appeng.core.definitions.AEItems;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;
import jp.norrilor.taikun.insaneae.datagen.ModRecipeProvider;
import jp.norrilor.taikun.insaneae.registries.ModCells;
import jp.norrilor.taikun.insaneae.registries.ModItems;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

/**
 * One mega-disk registration set: a Disk item per crafting-unit tier of its AMT
 * key type, capped at {@link #TOP_TIER}. Shared by the fluid and chemical
 * integrations.
 */
final class MegaDiskSet {
    /** Highest tier that gets a Disk. */
    static final InsaneCraftingUnitType TOP_TIER = InsaneCraftingUnitType.STORAGE_16P;

    /** Builds the one type-specific cell item; supplied by each integration. */
    interface Factory {
        Item create(ItemLike component, ItemLike housing, long cellSizeInBytes, double idleDrain, String tierLabel);
    }

    private final String idPrefix;
    private final Supplier<? extends ItemLike> housing;
    private final ResourceLocation driveModel;
    /**
     * Holds only tiers up to TOP_TIER, in enum declaration order.
     */
    private final Map<InsaneCraftingUnitType, RegistryObject<Item>> disks = new EnumMap<>(InsaneCraftingUnitType.class);

    MegaDiskSet(String idPrefix, Supplier<? extends ItemLike> housing, ResourceLocation driveModel) {
        this.idPrefix = idPrefix;
        this.housing = housing;
        this.driveModel = driveModel;
    }

    /** Registers one Disk per tier (up to {@link #TOP_TIER}) via the type-specific factory. */
    void register(Factory factory) {
        for (var tier : InsaneCraftingUnitType.values()) {
            // break rather than continue relies on tiers being declared in ascending order, so
            // every tier after the first one above TOP_TIER is also above it.
            if (tier.compareTo(TOP_TIER) > 0) {
                break;
            }
            ItemLike component = () -> ModItems.CELL_COMPONENTS.get(tier).get();
            // Resolve the housing lazily, only when the item is asked for.
            ItemLike lazyHousing = () -> housing.get().m_5456_();
            disks.put(tier, ModCells.register(idPrefix + tier.id(),
                    () -> factory.create(component, lazyHousing, tier.getStorageBytes(),
                            ModCells.idleDrain(tier), tier.label())));
        }
    }

    /** The registered Disks. */
    List<Item> items() {
        // Each get() needs the disks already registered; the list follows tier order and cannot be
        // modified.
        return disks.values().stream().map(RegistryObject::get).toList();
    }

    /** Inverter card and drive model; no Fuzzy card. */
    void registerUpgrades() {
        for (Item disk : items()) {
            // Same upgrade group key as the AE2 Things drives, so both sets share one group.
            Upgrades.add(AEItems.INVERTER_CARD, disk, 1, "text.ae2things.disk_drives");
            StorageCellModels.registerModel(disk, driveModel);
        }
    }

    /** Builds this set's Disk for the given tier if one was registered for it. */
    void buildRecipe(Consumer<FinishedRecipe> output, InsaneCraftingUnitType tier, ItemLike component) {
        var disk = disks.get(tier);
        // Tiers above TOP_TIER have no disk, so they silently get no recipe.
        if (disk == null) {
            return;
        }
        ModRecipeProvider.shapeless(output, disk.get(), component,
                b -> b.m_126209_(housing.get()).m_126209_(component));
    }
}
