// Stand-in for Minecraft's built-in registries, holding air and the shaped recipe serializer.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>(new ResourceLocation("minecraft", "air"));
    /**
     * No default here, so unknown ids give null; the game's block registry defaults to air.
     */
    public static final Registry<Block> BLOCK = new Registry<>(null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(null);

    static {
        f_257033_.register(f_257033_.m_122315_(), Items.f_41852_);
        RECIPE_SERIALIZER.register(new ResourceLocation("minecraft", "crafting_shaped"), RecipeSerializer.f_44076_);
    }
}
