// Stand-in for Minecraft's ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    public final List<Item> items;

    public Ingredient(List<Item> items) { this.items = items; }

    public boolean test(ItemStack stack) { return items.isEmpty() ? stack.m_41619_() : items.contains(stack.m_41720_()); }

    public static Ingredient m_43917_(JsonElement json) {
        var items = new ArrayList<Item>();
        for (var entry : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            // Tag entries are not read and unknown ids become air, whereas the game rejects
            // unknown items.
            var id = ResourceLocation.m_135820_(entry.getAsJsonObject().get("item").getAsString());
            items.add(BuiltInRegistries.f_257033_.m_7745_(id));
        }
        return new Ingredient(items);
    }
}
