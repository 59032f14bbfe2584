// Stand-in for Minecraft's shaped crafting recipe.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ShapedRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width, height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    private final boolean showNotification;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
                        NonNullList<Ingredient> ingredients, ItemStack result, boolean showNotification) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
        this.showNotification = showNotification;
    }

    public ResourceLocation m_6423_() { return id; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public int m_44220_() { return width; }
    public int m_44221_() { return height; }
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public ItemStack m_8043_(RegistryAccess access) { return result.m_41777_(); }
    public boolean m_271738_() { return showNotification; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }

    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (var dx = 0; dx <= grid.getWidth() - width; dx++) {
            for (var dy = 0; dy <= grid.getHeight() - height; dy++) {
                if (matches(grid, dx, dy, false) || matches(grid, dx, dy, true)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer grid, int dx, int dy, boolean mirrored) {
        for (var x = 0; x < grid.getWidth(); x++) {
            for (var y = 0; y < grid.getHeight(); y++) {
                int px = x - dx, py = y - dy;
                var ingredient = px < 0 || py < 0 || px >= width || py >= height ? Ingredient.f_43901_
                        : ingredients.get((mirrored ? width - 1 - px : px) + py * width);
                if (!ingredient.test(grid.m_8020_(x + y * grid.getWidth()))) return false;
            }
        }
        return true;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // No checks are made here, whereas the game validates the pattern (row lengths,
            // symbols defined in the key, unused keys) and trims blank edge rows and columns
            // before use.
            var pattern = json.getAsJsonArray("pattern").asList().stream().map(line -> line.getAsString()).toList();
            var key = json.getAsJsonObject("key");
            int width = pattern.get(0).length(), height = pattern.size();
            var ingredients = new NonNullList<Ingredient>();
            for (var line : pattern) {
                for (var symbol : line.split("")) {
                    ingredients.add(symbol.equals(" ") ? Ingredient.f_43901_ : Ingredient.m_43917_(key.get(symbol)));
                }
            }
            var output = json.getAsJsonObject("result");
            var result = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(output.get("item").getAsString())),
                    output.has("count") ? output.get("count").getAsInt() : 1);
            // Only BUILDING and MISC exist here and any other name throws, where the game falls
            // back to MISC.
            var category = CraftingBookCategory.valueOf(json.has("category") ? json.get("category").getAsString().toUpperCase(Locale.ROOT) : "MISC");
            return new ShapedRecipe(id, json.has("group") ? json.get("group").getAsString() : "", category, width, height, ingredients, result,
                    !json.has("show_notification") || json.get("show_notification").getAsBoolean());
        }

        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The sender's object is passed through, sharing its ingredient list, where the game
            // encodes the fields as bytes.
            ShapedRecipe sent = buf.read();
            return new ShapedRecipe(id, sent.group, sent.category, sent.width, sent.height, sent.ingredients, sent.result.m_41777_(), sent.showNotification);
        }

        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) { buf.write(recipe); }
    }
}
