// Stand-in for AE2's interface block entity.
package appeng.blockentity.misc;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Plain BlockEntity, unlike AE2's networked one.
 */
public class InterfaceBlockEntity extends BlockEntity {
    public InterfaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
