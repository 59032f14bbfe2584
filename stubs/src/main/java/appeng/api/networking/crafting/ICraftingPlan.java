// Stand-in for AE2's crafting plan.
package appeng.api.networking.crafting;

import appeng.api.crafting.*;
import appeng.api.stacks.*;
import java.util.*;

/**
 * AE2's plan declares more methods, such as bytes.
 */
public interface ICraftingPlan {
    GenericStack finalOutput();
    KeyCounter usedItems();
    Map<IPatternDetails, Long> patternTimes();
}
