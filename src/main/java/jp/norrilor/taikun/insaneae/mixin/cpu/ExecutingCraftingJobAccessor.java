/*
 * Mixin accessor exposing an ExecutingCraftingJob's tasks map; remap is off, so the field is
 * looked up by that exact name.
 */
package jp.norrilor.taikun.insaneae.mixin.cpu;

import appeng.crafting.execution.ExecutingCraftingJob;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ExecutingCraftingJob.class, remap = false)
public interface ExecutingCraftingJobAccessor {

    @Accessor("tasks")
    Map<?, ?> insaneae$getTasks();
}
