// Stand-in for Minecraft's crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public interface CraftingContainer {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    int getWidth();
    int getHeight();
}
