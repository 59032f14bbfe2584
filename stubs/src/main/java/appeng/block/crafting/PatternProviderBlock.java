// Stand-in for AE2's pattern provider block.
package appeng.block.crafting;

import appeng.block.*;
import appeng.blockentity.crafting.*;

public class PatternProviderBlock extends AEBaseEntityBlock<PatternProviderBlockEntity> {
}
