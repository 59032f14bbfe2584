// Stand-in for AE2's pattern provider block entity.
package appeng.blockentity.crafting;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Plain BlockEntity, unlike AE2's networked one.
 */
public class PatternProviderBlockEntity extends BlockEntity {
    public PatternProviderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
