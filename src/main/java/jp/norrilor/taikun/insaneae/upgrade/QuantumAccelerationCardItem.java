/*
 * Defines an AE upgrade card item whose tooltip opens with one fixed stat line ahead of the base
 * card's own lines.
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

public class QuantumAccelerationCardItem extends UpgradeCardItem {

    public QuantumAccelerationCardItem(Item.Properties props) {
        super(props);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        // The number 256 fills the translation argument, and StatTooltip splits the result at its
        // first '|' into a gray label and an aqua value.
        StatTooltip.add(lines, Component.m_237110_("item.insaneae.quantum_acceleration_card.tooltip", 256));
        super.m_7373_(stack, level, lines, flag);
    }
}
