/*
 * Defines an AE upgrade card item that puts a stat line built by StatTooltip above the tooltip
 * lines of the base upgrade card.
 */
package jp.norrilor.taikun.insaneae.upgrade;

import appeng.items.materials.UpgradeCardItem;

import java.util.List;

import jp.norrilor.taikun.insaneae.util.StatTooltip;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A "Task Fusion Card": an upgrade card whose only item-side behaviour is its stat tooltip.
 */
public class TaskFusionCardItem extends UpgradeCardItem {

    public TaskFusionCardItem(Item.Properties props) {
        super(props);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        // This key takes no arguments, so any value after '|' has to come from the string resource
        // itself.
        StatTooltip.add(lines, Component.m_237115_("item.insaneae.task_fusion_card.tooltip"));
        // The base class is called after the stat line is added, so the stat line stays first.
        super.m_7373_(stack, level, lines, flag);
    }
}
