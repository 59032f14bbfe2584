/*
 * Makes a shaped recipe that matches exactly as its parent ShapedRecipe does, but that is refused
 * while any crafting slot holds a storage cell whose status is not EMPTY. Serializer reads and
 * writes the parent's shaped format through RecipeSerializer.f_44076_ and wraps each parsed
 * ShapedRecipe in this class. m_7707_ points back to that serializer through ModRecipes.
 */
package jp.norrilor.taikun.insaneae.cell;

import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.CellState;
import appeng.api.storage.cells.StorageCell;

import com.google.gson.JsonObject;

import jp.norrilor.taikun.insaneae.registries.ModRecipes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * Shaped recipe with the same pattern matching as vanilla ShapedRecipe,
 * but it won't match while any slot holds a storage cell that is not empty.
 */
public class EmptyCellShapedRecipe extends ShapedRecipe {

    /**
     * Builds this recipe from one that is already parsed by passing the values read from it to the
     * parent constructor, so the pattern and result come straight from that recipe.
     */
    public EmptyCellShapedRecipe(ShapedRecipe shaped) {
        super(shaped.m_6423_(), shaped.m_6076_(), shaped.m_245232_(),
                shaped.m_44220_(), shaped.m_44221_(),
                shaped.m_7527_(),
                shaped.m_8043_(null),
                shaped.m_271738_());
    }

    @Override
    public boolean m_5818_(CraftingContainer inv, Level level) {
        // The cell scan only runs once the parent's pattern check passes; a mismatch returns false
        // right away.
        if (!super.m_5818_(inv, level)) return false;
        for (int i = 0; i < inv.m_6643_(); i++) {
            // A single slot holding a filled cell rejects the whole grid, even if that slot is one
            // of the pattern's own ingredients.
            if (holdsContents(inv.m_8020_(i))) return false;
        }
        return true;
    }

    /**
     * A stack blocks crafting when it is a storage cell whose status is not EMPTY.
     */
    private static boolean holdsContents(ItemStack stack) {
        // Empty slots never block, and they skip the cell lookup.
        if (stack.m_41619_()) return false;
        // No save provider is passed. Non-cell items get no cell here, so the null check below
        // lets ordinary ingredients through.
        StorageCell cell = StorageCells.getCellInventory(stack, null);
        return cell != null && cell.getStatus() != CellState.EMPTY;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.EMPTY_CELL_SHAPED.get();
    }

    public static final class Serializer
            implements RecipeSerializer<EmptyCellShapedRecipe> {

        @Override
        public EmptyCellShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Reads the recipe in the parent's shaped format and then wraps it; m_8005_ below does
            // the same for the network buffer.
            return new EmptyCellShapedRecipe(RecipeSerializer.f_44076_.m_6729_(id, json));
        }

        @Override
        public EmptyCellShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            return new EmptyCellShapedRecipe(RecipeSerializer.f_44076_.m_8005_(id, buf));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, EmptyCellShapedRecipe recipe) {
            // Writes the recipe in the parent's format, so the bytes match what m_8005_ reads
            // back.
            RecipeSerializer.f_44076_.m_6178_(buf, recipe);
        }
    }
}
