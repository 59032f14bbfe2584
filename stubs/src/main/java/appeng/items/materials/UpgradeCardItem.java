// Stand-in for AE2's upgrade card.
package appeng.items.materials;

import appeng.api.upgrades.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class UpgradeCardItem extends Item {
    public UpgradeCardItem(Properties properties) { super(properties); }

    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        Upgrades.getMachines(this).forEach((machine, max) -> lines.add(Component.m_237113_(machine.m_7626_(new ItemStack(machine)).getString() + " (" + max + ")")));
    }
}
