// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ServerPlayer {
    private final Inventory inventory = new Inventory();
    public final List<ItemStack> dropped = new ArrayList<>();

    public Inventory m_150109_() { return inventory; }
    /**
     * Recorded only; the game spawns an item.
     */
    public void m_36176_(ItemStack stack, boolean randomly) { dropped.add(stack); }
}
