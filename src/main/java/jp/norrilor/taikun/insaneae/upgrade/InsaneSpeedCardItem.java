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
 * An Insane Speed Card. The tier is carried by an {@link InsaneSpeedCardType} set at construction,
 * and the tooltip shows that type's multiplier.
 */
public class InsaneSpeedCardItem extends UpgradeCardItem {

    /**
     * Fixed at construction; the tooltip reads this type's multiplier each time it is built.
     */
    private final InsaneSpeedCardType type;

    public InsaneSpeedCardItem(Item.Properties props, InsaneSpeedCardType type) {
        super(props);
        this.type = type;
    }

    public InsaneSpeedCardType type() {
        return type;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        // Added before the parent's lines, so this stat line appears above anything the parent
        // appends.
        StatTooltip.add(lines, Component.m_237110_("item.insaneae.speed_card.tooltip", type.multiplier()));
        super.m_7373_(stack, level, lines, flag);
    }
}
