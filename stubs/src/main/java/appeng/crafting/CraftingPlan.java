// Stand-in for AE2's calculated crafting plan.
package appeng.crafting;

import appeng.api.crafting.*;
import appeng.api.networking.crafting.*;
import appeng.api.stacks.*;
import java.util.*;

/**
 * AE2's record has more components.
 */
public record CraftingPlan(GenericStack finalOutput, KeyCounter usedItems, Map<IPatternDetails, Long> patternTimes) implements ICraftingPlan {
}
