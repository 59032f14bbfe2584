/*
 * Registers one disk-drive item for every crafting-unit tier and reuses that registry map in the
 * later phases: item tinting, upgrade cards with the drive model, and recipes. registerContent has
 * to run first, because every other method reads the `disks` map it fills. The methods that call
 * `disk.get()` also need the registry to have created the items by then.
 */
package jp.norrilor.taikun.insaneae.integration.ae2things;

import appeng.api.client.StorageCellModels;
import appeng.api.upgrades.Upgrades;
import appeng.core.definitions.AEItems;

import io.github.projectet.ae2things.item.AETItems;
import io.github.projectet.ae2things.item.DISKDrive;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.ToIntBiFunction;

import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;
import jp.norrilor.taikun.insaneae.datagen.ModRecipeProvider;
import jp.norrilor.taikun.insaneae.integration.AddonIntegration;
import jp.norrilor.taikun.insaneae.registries.ModCells;
import jp.norrilor.taikun.insaneae.registries.ModItems;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

/**
 * AE2 Things — Insane AE adds one disk drive per crafting-unit tier.
 *
 * The drives render with AE2T's own disk_256k drive model.
 */
public final class AE2ThingsIntegration implements AddonIntegration {
    public static final String MODID = "ae2things";

    /**
     * Every tier's drive renders with this same model.
     */
    private static final ResourceLocation DRIVE_MODEL = ResourceLocation.fromNamespaceAndPath("ae2things", "model/drive/cells/disk_256k");

    /**
     * EnumMap iterates in tier declaration order, so colors and upgrades are applied tier by tier.
     */
    private final Map<InsaneCraftingUnitType, RegistryObject<Item>> disks = new EnumMap<>(InsaneCraftingUnitType.class);

    @Override
    public String modId() {
        return "ae2things";
    }

    @Override
    public void registerContent() {
        for (var tier : InsaneCraftingUnitType.values()) {
            // The component lookup is deferred until the item needs it, so CELL_COMPONENTS only
            // has to be populated by then.
            ItemLike component = () -> ModItems.CELL_COMPONENTS.get(tier).get();
            // The item itself is built later by the registry supplier, for example under
            // "disk_drive_" plus the tier id. Unlike MegaDiskSet, no tier is skipped.
            disks.put(tier, ModCells.register("disk_drive_" + tier.id(),
                    () -> new InsaneDiskItem(component, tier.getStorageBytes(), ModCells.idleDrain(tier), tier.label())));
        }
    }

    @Override
    public Map<Item, ToIntBiFunction<ItemStack, Integer>> cellsWithOwnColor() {
        // LinkedHashMap keeps the tier order of the EnumMap. Every disk gets DISKDrive's color
        // function.
        Map<Item, ToIntBiFunction<ItemStack, Integer>> cells = new LinkedHashMap<>();
        disks.values().forEach(disk -> cells.put(disk.get(), DISKDrive::getColor));
        return cells;
    }

    @Override
    public void registerUpgrades() {
        // A single shared group key labels the upgrade slots of all tiers.
        String group = "text.ae2things.disk_drives";
        for (RegistryObject<Item> disk : disks.values()) {
            // Each disk accepts one Fuzzy card and one Inverter card.
            Upgrades.add(AEItems.FUZZY_CARD, disk.get(), 1, group);
            Upgrades.add(AEItems.INVERTER_CARD, disk.get(), 1, group);
            StorageCellModels.registerModel(disk.get(), DRIVE_MODEL);
        }
    }

    @Override
    public void buildRecipes(Consumer<FinishedRecipe> output, InsaneCraftingUnitType tier, ItemLike component) {
        // Build the Disk from AE2T's disk housing plus the tier's cell component.
        ModRecipeProvider.shapeless(output, disks.get(tier).get(), component, b -> b.m_126209_(AETItems.DISK_HOUSING.get()).m_126209_(component));
    }
}
