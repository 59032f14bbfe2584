/*
 * Adds mega-chemical disks by handing every AddonIntegration step to a shared MegaDiskSet.
 * requiredMods names both mods, and modId reports only the mega-things one. The set registers
 * disks up to MegaDiskSet.TOP_TIER. Each later call then works on whatever the set registered.
 */
package jp.norrilor.taikun.insaneae.integration.megathings;

import io.github.lapis256.ae2_mega_things.integration.appmek.init.AMIntegrationItems;

import java.util.List;
import java.util.function.Consumer;

import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;
import jp.norrilor.taikun.insaneae.integration.AddonIntegration;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * AE2 Mega Things (mega-chemical) + APPMEK — adds mega-chemical disk drives.
 * Requires both ae2_mega_things and appmek.
 */
public final class MegaThingsChemicalIntegration implements AddonIntegration {
    /**
     * The housing supplier is only called when an item or recipe needs it. The model resolves to
     * "ae2_mega_things:block/drive/cells/mega_chemical".
     */
    private final MegaDiskSet disks = new MegaDiskSet("chemical_disk_drive_", () -> AMIntegrationItems.INSTANCE.getMEGA_CHEMICAL_DISK_HOUSING(),
            MegaThingsIntegration.driveModel("chemical"));

    @Override
    public String modId() {
        return "ae2_mega_things";
    }

    @Override
    public List<String> requiredMods() {
        return List.of("ae2_mega_things", "appmek");
    }

    @Override
    public void registerContent() {
        // The set calls this factory once per tier, passing in the lazy component and housing.
        disks.register((component, housing, bytes, idleDrain, tierLabel) -> new InsaneChemicalDiskItem(component, housing, bytes, idleDrain,
                "item.insaneae.chemical_disk_drive", tierLabel));
    }

    @Override
    public List<Item> storageCells() {
        // Resolves each RegistryObject, so it should only be called after registration has
        // finished.
        return disks.items();
    }

    @Override
    public void registerUpgrades() {
        disks.registerUpgrades();
    }

    @Override
    public void buildRecipes(Consumer<FinishedRecipe> output, InsaneCraftingUnitType tier, ItemLike component) {
        // Tiers above TOP_TIER have no disk, so no recipe is emitted for them.
        disks.buildRecipe(output, tier, component);
    }
}
