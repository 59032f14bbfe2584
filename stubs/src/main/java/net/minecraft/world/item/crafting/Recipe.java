// Stand-in for Minecraft's recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);
    ResourceLocation m_6423_();
    RecipeSerializer<?> m_7707_();
}
