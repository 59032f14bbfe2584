// Stand-in for AE2's running job.
package appeng.crafting.execution;

import appeng.api.crafting.*;
import appeng.api.networking.crafting.*;
import appeng.api.stacks.*;
import java.util.*;
import net.minecraft.nbt.*;

public class ExecutingCraftingJob {
    /**
     * Plain long counts here; AE2 keeps a TaskProgress per pattern and also tracks waiting items
     * and elapsed time.
     */
    private final Map<IPatternDetails, Long> tasks = new HashMap<>();
    final GenericStack finalOutput;
    long remainingAmount;

    ExecutingCraftingJob(ICraftingPlan plan) {
        finalOutput = plan.finalOutput();
        remainingAmount = finalOutput.amount();
        tasks.putAll(plan.patternTimes());
    }

    ExecutingCraftingJob(CompoundTag tag) {
        finalOutput = GenericStack.readTag(tag.m_128469_("output"));
        remainingAmount = tag.m_128454_("remaining");
        for (var task : tag.m_128437_("tasks", Tag.TAG_COMPOUND)) {
            var definition = AEItemKey.fromTag(((CompoundTag) task).m_128469_("pattern"));
            if (definition != null) tasks.put(PatternDetailsHelper.decodePattern(definition), ((CompoundTag) task).m_128454_("times"));
        }
    }

    CompoundTag writeToNBT() {
        var tag = new CompoundTag();
        tag.m_128365_("output", GenericStack.writeTag(finalOutput));
        tag.m_128356_("remaining", remainingAmount);
        var list = new ListTag();
        tasks.forEach((pattern, times) -> {
            var task = new CompoundTag();
            task.m_128365_("pattern", pattern.getDefinition().toTag());
            task.m_128356_("times", times);
            list.add(task);
        });
        tag.m_128365_("tasks", list);
        return tag;
    }
}
