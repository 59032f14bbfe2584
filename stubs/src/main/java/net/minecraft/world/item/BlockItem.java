// Stand-in for Minecraft's block item.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    public BlockItem(Block block, Properties properties) {
        super(properties);
        // Links the block to this item when constructed, not during registration.
        block.item = this;
    }

    public Component m_7626_(ItemStack stack) {
        var id = BuiltInRegistries.f_257033_.m_7981_(this);
        return Component.m_237115_("block." + id.namespace() + "." + id.path());
    }
}
