// Stand-in for AE2's crafting CPU multiblock.
package appeng.me.cluster.implementations;

public class CraftingCPUCluster {
}
