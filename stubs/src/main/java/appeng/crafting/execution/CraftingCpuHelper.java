// Stand-in for AE2's CPU helper.
package appeng.crafting.execution;

import appeng.api.networking.*;
import appeng.api.networking.crafting.*;
import appeng.api.networking.security.*;
import appeng.api.stacks.*;
import appeng.crafting.inv.*;

public class CraftingCpuHelper {
    /**
     * source goes unused here; AE2 extracts from the grid's storage service with it.
     */
    public static GenericStack tryExtractInitialItems(ICraftingPlan plan, IGrid grid, ListCraftingInventory cpuInventory, IActionSource source) {
        for (var used : plan.usedItems()) {
            var missing = used.getLongValue() - grid.storage.get(used.getKey());
            if (missing > 0) return new GenericStack(used.getKey(), missing);
        }
        for (var used : plan.usedItems()) {
            grid.storage.add(used.getKey(), -used.getLongValue());
            cpuInventory.list.add(used.getKey(), used.getLongValue());
        }
        return null;
    }
}
