// Stand-in for Minecraft's crafting table grid.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.item.*;

public class TransientCraftingContainer implements CraftingContainer {
    private final int width, height;
    private final ItemStack[] items;

    public TransientCraftingContainer(int width, int height) {
        this.width = width;
        this.height = height;
        items = new ItemStack[width * height];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * Unlike the game's grid, no menu is told of the change.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
}
