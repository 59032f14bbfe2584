/*
 * Adds mega-fluid disks, one per tier up to MegaDiskSet.TOP_TIER, through a MegaDiskSet with a
 * fluid-specific factory. driveModel is also used by the chemical integration to build its own
 * model path. Every AddonIntegration call forwards to the set, so registerContent has to run
 * before the cell, upgrade and recipe calls.
 */
package jp.norrilor.taikun.insaneae.integration.megathings;

import appeng.api.stacks.AEKeyType;

import io.github.lapis256.ae2_mega_things.init.AE2MTItems;

import java.util.List;
import java.util.function.Consumer;

import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;
import jp.norrilor.taikun.insaneae.integration.AddonIntegration;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * AE2 Mega Things — Insane AE adds one mega-fluid disk per crafting-unit tier,
 * rendered with AMT's own mega drive model.
 */
public final class MegaThingsIntegration implements AddonIntegration {
    public static final String MODID = "ae2_mega_things";

    private final MegaDiskSet disks = new MegaDiskSet("fluid_disk_drive_", () -> AE2MTItems.INSTANCE.getMEGA_FLUID_DISK_HOUSING(),
            driveModel("fluid"));

    /** AMT's mega drive model for the given {@code type}. */
    static ResourceLocation driveModel(String type) {
        // For example, "fluid" becomes "ae2_mega_things:block/drive/cells/mega_fluid".
        return ResourceLocation.fromNamespaceAndPath("ae2_mega_things", "block/drive/cells/mega_" + type);
    }

    @Override
    public String modId() {
        return "ae2_mega_things";
    }

    @Override
    public void registerContent() {
        // Because the fluid key type is passed, InsaneMegaDiskItem caps capacity at
        // (Long.MAX_VALUE - (n - 1)) / n for an amount per unit n, so that scaling by n stays
        // within a long.
        disks.register((component, housing, bytes, idleDrain, tierLabel) -> new InsaneMegaDiskItem(AEKeyType.fluids(), component, housing,
                bytes, idleDrain, "item.insaneae.fluid_disk_drive", tierLabel));
    }

    @Override
    public List<Item> storageCells() {
        // Returns items in tier order. Calling this before registration fails, because get() is
        // called on every entry.
        return disks.items();
    }

    @Override
    public void registerUpgrades() {
        // The disks get an Inverter slot and the mega drive model, but no Fuzzy slot.
        disks.registerUpgrades();
    }

    @Override
    public void buildRecipes(Consumer<FinishedRecipe> output, InsaneCraftingUnitType tier, ItemLike component) {
        disks.buildRecipe(output, tier, component);
    }
}
