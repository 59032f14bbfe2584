// Stand-in for AE2's interface block.
package appeng.block.misc;

import appeng.block.*;
import appeng.blockentity.misc.*;

public class InterfaceBlock extends AEBaseEntityBlock<InterfaceBlockEntity> {
}
