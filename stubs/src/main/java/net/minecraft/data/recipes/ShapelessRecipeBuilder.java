// Stand-in for Minecraft's shapeless recipe builder.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ShapelessRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final List<Item> ingredients = new ArrayList<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    private ShapelessRecipeBuilder(RecipeCategory category, Item result) {
        this.category = category;
        this.result = result;
    }

    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) { return new ShapelessRecipeBuilder(category, result.m_5456_()); }

    public ShapelessRecipeBuilder m_126209_(ItemLike ingredient) {
        ingredients.add(ingredient.m_5456_());
        return this;
    }

    public ShapelessRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        // Criteria only feed the emptiness check below and are never written, whereas the game
        // turns them into an unlock advancement.
        criteria.put(name, criterion);
        return this;
    }

    public void m_176498_(Consumer<FinishedRecipe> writer) {
        var id = BuiltInRegistries.f_257033_.m_7981_(result);
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        var json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
        var gson = new Gson();
        json.add("ingredients", gson.toJsonTree(ingredients.stream().map(item -> Map.of("item", BuiltInRegistries.f_257033_.m_7981_(item).toString())).toList()));
        json.add("result", gson.toJsonTree(Map.of("item", id.toString())));
        writer.accept(new FinishedRecipe() {
            public JsonObject m_125966_() { return json; }
            public ResourceLocation m_6445_() { return id; }
        });
    }
}
