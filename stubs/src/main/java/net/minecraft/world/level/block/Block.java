// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Block implements ItemLike {
    public Item item;

    /**
     * Null until a BlockItem is built, where Minecraft gives air.
     */
    public Item m_5456_() { return item; }
}
