// Stand-in for ACO (AE2 Crafting Optimizer), whose API can't be had here: a plan that also carries exact BigInteger pattern counts.
package aco.api;

import appeng.api.crafting.*;
import appeng.api.networking.crafting.*;
import appeng.api.stacks.*;
import java.math.*;
import java.util.*;
import net.minecraftforge.fml.*;

public record ExactCraftingPlan(GenericStack finalOutput, KeyCounter usedItems, Map<IPatternDetails, Long> patternTimes,
                                Map<IPatternDetails, BigInteger> exactPatternTimes) implements ICraftingPlan {
    static {
        ModList.require("aco");
    }
}
