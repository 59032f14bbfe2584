/*
 * Registers one recipe serializer, empty_cell_shaped, built by EmptyCellShapedRecipe.Serializer's
 * no-argument constructor; recipe json whose type is insaneae:empty_cell_shaped is read through it
 * once InsaneAE attaches SERIALIZERS to the mod bus.
 */
package jp.norrilor.taikun.insaneae.registries;

import jp.norrilor.taikun.insaneae.InsaneAE;
import jp.norrilor.taikun.insaneae.cell.EmptyCellShapedRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, InsaneAE.MODID);

    public static final RegistryObject<EmptyCellShapedRecipe.Serializer> EMPTY_CELL_SHAPED = SERIALIZERS.register("empty_cell_shaped",
            EmptyCellShapedRecipe.Serializer::new);

    private ModRecipes() {
    }
}
