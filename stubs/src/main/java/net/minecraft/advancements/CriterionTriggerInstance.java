// Stand-in for Minecraft's advancement trigger: "has this item".
package net.minecraft.advancements;

import net.minecraft.world.level.*;

public record CriterionTriggerInstance(ItemLike item) {
}
