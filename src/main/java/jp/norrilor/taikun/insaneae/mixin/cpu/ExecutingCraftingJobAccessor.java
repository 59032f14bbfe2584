package jp.norrilor.taikun.insaneae.mixin.cpu;

import appeng.crafting.execution.ExecutingCraftingJob;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ExecutingCraftingJob.class, remap = false)
public interface ExecutingCraftingJobAccessor {

    /** The job's tasks, keyed by the job's own pattern instances. */
    @Accessor("tasks")
    Map<?, ?> insaneae$getTasks();
}
