// Stand-in for AE2's blocks, as their block items.
package appeng.core.definitions;

import appeng.block.crafting.*;
import appeng.block.misc.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class AEBlocks {
    /**
     * Bare block items here; AE2 exposes BlockDefinition objects.
     */
    public static final BlockItem INTERFACE = block("interface", new InterfaceBlock());
    public static final BlockItem PATTERN_PROVIDER = block("pattern_provider", new PatternProviderBlock());

    private static BlockItem block(String id, Block block) {
        BuiltInRegistries.BLOCK.register(new ResourceLocation("ae2", id), block);
        return AEItems.item(id, new BlockItem(block, new Item.Properties()));
    }
}
