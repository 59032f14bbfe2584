// Stand-in for AE2's upgrade table.
package appeng.api.upgrades;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Upgrades {
    private static final Map<Item, Map<Item, Integer>> CARDS = new IdentityHashMap<>();

    /**
     * tooltipGroup is ignored here; AE2 uses it to group tooltip lines.
     */
    public static void add(ItemLike card, ItemLike machine, int maxSupported, String tooltipGroup) {
        CARDS.computeIfAbsent(card.m_5456_(), key -> new IdentityHashMap<>()).put(machine.m_5456_(), maxSupported);
    }

    public static int getMaxInstallable(ItemLike card, ItemLike machine) {
        return CARDS.getOrDefault(card.m_5456_(), Map.of()).getOrDefault(machine.m_5456_(), 0);
    }

    public static Map<Item, Integer> getMachines(ItemLike card) { return Map.copyOf(CARDS.getOrDefault(card.m_5456_(), Map.of())); }
}
