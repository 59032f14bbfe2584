// Stand-in for AE2's crafting CPU.
package appeng.crafting.execution;

import appeng.api.config.*;
import appeng.api.networking.*;
import appeng.api.networking.crafting.*;
import appeng.api.networking.security.*;
import appeng.api.stacks.*;
import appeng.crafting.inv.*;
import appeng.me.cluster.implementations.*;
import net.minecraft.nbt.*;

public class CraftingCpuLogic {
    final CraftingCPUCluster cluster;
    private final ListCraftingInventory inventory = new ListCraftingInventory();
    private ExecutingCraftingJob job;

    public CraftingCpuLogic(CraftingCPUCluster cluster) { this.cluster = cluster; }

    /**
     * A running job is replaced here; AE2's CPU refuses a new job while one runs.
     */
    public ICraftingSubmitResult trySubmitJob(IGrid grid, ICraftingPlan plan, IActionSource src, ICraftingRequester requester) {
        if (CraftingCpuHelper.tryExtractInitialItems(plan, grid, inventory, src) != null) return CraftingSubmitResult.MISSING_INGREDIENT;
        job = new ExecutingCraftingJob(plan);
        return CraftingSubmitResult.SUBMITTED;
    }

    public long insert(AEKey what, long amount, Actionable mode) {
        if (job == null || !what.equals(job.finalOutput.what())) return 0;
        var take = Math.min(amount, job.remainingAmount);
        if (mode == Actionable.MODULATE) {
            job.remainingAmount -= take;
            if (job.remainingAmount == 0) finishJob(true);
        }
        return take;
    }

    public void cancel() {
        if (job == null) return;
        finishJob(false);
    }

    /**
     * Ending a job here leaves its items in the inventory; AE2 hands them back.
     */
    private void finishJob(boolean success) { job = null; }

    public ListCraftingInventory getInventory() { return inventory; }
    public ExecutingCraftingJob getJob() { return job; }

    public void writeToNBT(CompoundTag tag) {
        if (job != null) tag.m_128365_("job", job.writeToNBT());
    }

    public void readFromNBT(CompoundTag tag) { job = tag.m_128441_("job") ? new ExecutingCraftingJob(tag.m_128469_("job")) : null; }
}
