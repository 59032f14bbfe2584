// Stand-in for Minecraft's advancement trigger.
package net.minecraft.advancements;

import net.minecraft.world.level.*;

public record CriterionTriggerInstance(ItemLike item) {
}
