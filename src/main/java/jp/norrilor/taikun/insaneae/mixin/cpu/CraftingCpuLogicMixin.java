/*
 * Hooks AE2's crafting CPU so plans carrying ACO BigInteger task counts pass through
 * AcoBigIntegerPlanBridge and AcoBigIntegerJobRegistry. trySubmitJob is inspected three times: at
 * HEAD to reject the plan when the grid lacks quantum CPU support, at the initial-extraction call
 * to skip extraction, and at RETURN to install the exact counts for the new job. The registry
 * entry is keyed by the ExecutingCraftingJob and removed on cancel or finishJob. writeToNBT and
 * readFromNBT carry the counts in a separate list tag beside the job's own data.
 */
package jp.norrilor.taikun.insaneae.mixin.cpu;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.IGrid;
import appeng.api.networking.crafting.ICraftingPlan;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.crafting.ICraftingSubmitResult;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.GenericStack;
import appeng.crafting.execution.CraftingCpuHelper;
import appeng.crafting.execution.CraftingCpuLogic;
import appeng.crafting.execution.CraftingSubmitResult;
import appeng.crafting.execution.ExecutingCraftingJob;
import appeng.crafting.inv.ListCraftingInventory;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import com.mojang.logging.LogUtils;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.norrilor.taikun.insaneae.integration.aco.AcoBigIntegerJobRegistry;
import jp.norrilor.taikun.insaneae.integration.aco.AcoBigIntegerPlanBridge;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Submit-time interception for plans that contain ACO BigInteger tasks, plus
 * CPU-lifecycle hooks that attach and remove the exact task registry.
 */
@Mixin(value = CraftingCpuLogic.class, remap = false)
public abstract class CraftingCpuLogicMixin {

    @Shadow private ExecutingCraftingJob job;
    @Shadow @Final CraftingCPUCluster cluster;
    @Shadow public abstract ListCraftingInventory getInventory();

    /**
     * Rejects exact plans as incomplete when the grid does not support them on a
     * quantum CPU.
     */
    @Inject(method = "trySubmitJob", at = @At("HEAD"), cancellable = true)
    private void insaneae$inspectAcoPlan(IGrid grid, ICraftingPlan plan, IActionSource src, ICraftingRequester requester,
                                          CallbackInfoReturnable<ICraftingSubmitResult> cir) {
        // inspect yields an empty Optional for ordinary plans, so they return here and submit
        // exactly as in AE2.
        var exact = AcoBigIntegerPlanBridge.inspect(plan);
        if (exact.isEmpty()) return;
        if (!AcoBigIntegerPlanBridge.supportsQuantumCpu(exact.get(), grid)) {
            // Setting the return value cancels trySubmitJob before anything is extracted;
            // supported exact plans continue into AE2's normal submission.
            cir.setReturnValue(CraftingSubmitResult.INCOMPLETE_PLAN);
        }
    }

    /** Skips AE2's initial item extraction for supported exact plans. */
    @Redirect(method = "trySubmitJob", at = @At(value = "INVOKE",
            target = "Lappeng/crafting/execution/CraftingCpuHelper;tryExtractInitialItems(Lappeng/api/networking/crafting/ICraftingPlan;Lappeng/api/networking/IGrid;Lappeng/crafting/inv/ListCraftingInventory;Lappeng/api/networking/security/IActionSource;)Lappeng/api/stacks/GenericStack;"))
    private GenericStack insaneae$skipAcoInitialItems(ICraftingPlan subject, IGrid grid,
                                                       ListCraftingInventory src, IActionSource actionSrc) {
        var exact = AcoBigIntegerPlanBridge.inspect(subject);
        // Repeats the HEAD hook's check so both decisions agree; supported exact plans get null
        // instead of a missing-ingredient stack and take nothing from the grid, while every other
        // plan still calls the original helper.
        if (exact.isPresent() && AcoBigIntegerPlanBridge.supportsQuantumCpu(exact.get(), grid)) return null;
        return CraftingCpuHelper.tryExtractInitialItems(subject, grid, src, actionSrc);
    }

    /** Installs exact remaining counts once the job has been submitted successfully. */
    @Inject(method = "trySubmitJob", at = @At("RETURN"))
    private void insaneae$installAcoPlan(IGrid grid, ICraftingPlan subject, IActionSource src,
                                          ICraftingRequester requester,
                                          CallbackInfoReturnable<ICraftingSubmitResult> cir) {
        var exact = AcoBigIntegerPlanBridge.inspect(subject);
        // Installs only when submission returned a successful result and a job exists; a rejected
        // or failed submit leaves the registry unchanged.
        if (exact.isEmpty() || cir.getReturnValue() == null || !cir.getReturnValue().successful() || job == null) return;
        AcoBigIntegerJobRegistry.install(job, exact.get());
    }

    @Inject(method = "cancel", at = @At("HEAD"))
    private void insaneae$removeAcoPlanOnCancel(CallbackInfo ci) {
        // Runs before the original cancel body, while job is still the one whose exact counts were
        // installed.
        if (job != null) AcoBigIntegerJobRegistry.remove(job);
    }

    @Inject(method = "finishJob", at = @At("HEAD"))
    private void insaneae$removeAcoPlanOnFinish(boolean success, CallbackInfo ci) {
        // Same cleanup on completion, whether success is true or false.
        if (job != null) AcoBigIntegerJobRegistry.remove(job);
    }

    @Unique
    private static final Logger INSANEAE$EXACT_LOGGER = LogUtils.getLogger();
    /**
     * Name of the list beside AE2's job NBT; readFromNBT looks for exactly this key.
     */
    @Unique
    private static final String INSANEAE$EXACT_TASKS_TAG = "insaneae_exact_tasks";

    /** Persists exact remaining counts beside AE2's running-job NBT so they survive save/reload. */
    @Inject(method = "writeToNBT", at = @At("RETURN"))
    private void insaneae$saveExactTasks(CompoundTag tag, CallbackInfo ci) {
        if (job == null) return;
        // snapshot is empty when the job has no exact counts, and then no tag is written, so plain
        // jobs save as before.
        AcoBigIntegerJobRegistry.snapshot(job).ifPresent(snapshot -> {
            ListTag tasks = new ListTag();
            snapshot.forEach((pattern, remaining) -> {
                // Only the pattern definition is saved; loading maps it back to
                // the IPatternDetails instances of this job.
                CompoundTag task = new CompoundTag();
                task.m_128365_("pattern", pattern.getDefinition().toTag());
                // Kept as a decimal string because a BigInteger can exceed every numeric NBT type;
                // a count of 2^70 survives as its full digits.
                task.m_128359_("remaining", remaining.toString());
                tasks.add(task);
            });
            tag.m_128365_(INSANEAE$EXACT_TASKS_TAG, tasks);
        });
    }

    /** Restores only entries that still match a pattern instance from the loaded executing job. */
    @Inject(method = "readFromNBT", at = @At("RETURN"))
    private void insaneae$loadExactTasks(CompoundTag tag, CallbackInfo ci) {
        // Runs after AE2 has rebuilt job, so its pattern instances exist; without a job or the
        // list tag nothing is restored.
        if (job == null || !tag.m_128425_(INSANEAE$EXACT_TASKS_TAG, Tag.TAG_LIST)) return;
        Map<AEItemKey, IPatternDetails> current = new HashMap<>();
        // Saved data holds only definitions, so this maps each definition to the loaded job's
        // instance; if two tasks share a definition, the later one wins.
        for (Object taskKey : ((ExecutingCraftingJobAccessor) job).insaneae$getTasks().keySet()) {
            if (taskKey instanceof IPatternDetails details) {
                current.put(details.getDefinition(), details);
            }
        }

        Map<IPatternDetails, BigInteger> restored = new LinkedHashMap<>();
        for (Tag value : tag.m_128437_(INSANEAE$EXACT_TASKS_TAG, Tag.TAG_COMPOUND)) {
            CompoundTag entry = (CompoundTag) value;
            try {
                AEItemKey definition = AEItemKey.fromTag(entry.m_128469_("pattern"));
                // A definition that parses to null or matches no current task is logged and
                // skipped rather than failing the whole load.
                IPatternDetails pattern = definition == null ? null : current.get(definition);
                if (pattern == null) {
                    INSANEAE$EXACT_LOGGER.warn(
                            "InsaneAE: dropping a saved exact crafting task whose pattern no longer exists: {}",
                            entry.m_128469_("pattern"));
                    continue;
                }
                // A malformed number throws NumberFormatException, a RuntimeException caught
                // below, so only that entry is lost.
                restored.put(pattern, new BigInteger(entry.m_128461_("remaining")));
            } catch (RuntimeException exception) {
                INSANEAE$EXACT_LOGGER.warn("InsaneAE: dropping a corrupt saved exact crafting task", exception);
            }
        }
        // Nothing is installed when every entry was dropped; the LinkedHashMap keeps the saved
        // order.
        if (!restored.isEmpty()) AcoBigIntegerJobRegistry.install(job, restored);
    }
}
