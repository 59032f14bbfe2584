// Stand-in for Minecraft's crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.*;

public interface CraftingContainer extends Container {
    int getWidth();
    int getHeight();
}
