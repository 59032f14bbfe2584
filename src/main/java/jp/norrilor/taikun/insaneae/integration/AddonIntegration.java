package jp.norrilor.taikun.insaneae.integration;

import appeng.api.stacks.AEKey;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.ToIntBiFunction;

import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Content added only while another mod is loaded. */
public interface AddonIntegration {

    String modId();

    default List<String> requiredMods() {
        return List.of(modId());
    }

    void registerContent();

    /** Cells tinted by their own colour function. */
    default Map<Item, ToIntBiFunction<ItemStack, Integer>> cellsWithOwnColor() {
        return Map.of();
    }

    /** Cells tinted like AE2's own storage cells. */
    default List<Item> storageCells() {
        return List.of();
    }

    void registerUpgrades();

    void buildRecipes(Consumer<FinishedRecipe> output, InsaneCraftingUnitType tier, ItemLike component);

    default boolean rejectsInStorage(AEKey key) {
        return false;
    }
}
