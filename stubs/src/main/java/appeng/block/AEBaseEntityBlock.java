// Stand-in for AE2's block with a block entity.
package appeng.block;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class AEBaseEntityBlock<T extends BlockEntity> extends Block {
    private BlockEntityType<T> blockEntityType;

    /**
     * Class and tickers are dropped; AE2 keeps them.
     */
    public void setBlockEntity(Class<T> type, BlockEntityType<T> blockEntityType, Object clientTicker, Object serverTicker) { this.blockEntityType = blockEntityType; }
    public BlockEntityType<T> getBlockEntityType() { return blockEntityType; }
}
