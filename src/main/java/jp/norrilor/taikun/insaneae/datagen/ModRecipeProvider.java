/*
 * Generates recipe data for the active integrations: for each tier it looks up that tier's cell
 * component and asks every active integration to build its recipes with it, so an integration
 * whose mod is absent during the data run contributes nothing. shapeless is a helper integrations
 * can call to emit one shapeless recipe.
 */
package jp.norrilor.taikun.insaneae.datagen;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType;
import jp.norrilor.taikun.insaneae.integration.AddonIntegrations;
import jp.norrilor.taikun.insaneae.registries.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.level.ItemLike;

/** Recipes of the integrations' content, one pass per tier with that tier's cell component. */
public class ModRecipeProvider extends RecipeProvider {

    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> output) {
        for (var tier : InsaneCraftingUnitType.values()) {
            var component = ModItems.CELL_COMPONENTS.get(tier).get();
            AddonIntegrations.active().forEach(addon -> addon.buildRecipes(output, tier, component));
        }
    }

    public static void shapeless(Consumer<FinishedRecipe> output, ItemLike result, ItemLike component,
                                 UnaryOperator<ShapelessRecipeBuilder> ingredients) {
        // The caller's operator adds the ingredients to the builder made for result; the
        // has_component condition then ties the recipe to the component before it goes to output.
        ingredients.apply(ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, result))
                .m_126132_("has_component", m_125977_(component))
                .m_176498_(output);
    }
}
