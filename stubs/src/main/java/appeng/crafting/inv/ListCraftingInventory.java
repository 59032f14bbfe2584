// Stand-in for AE2's crafting CPU inventory.
package appeng.crafting.inv;

import appeng.api.stacks.*;

public class ListCraftingInventory {
    public final KeyCounter list = new KeyCounter();
}
