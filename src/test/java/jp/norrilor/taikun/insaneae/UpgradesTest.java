/*
 * Checks the mod's upgrade cards and slot counts. A card's tooltip starts with a gray stat line
 * whose value is aqua. AE2 cards registered for AE2's interface or pattern provider part also fit
 * the mod's versions. The class does not extend Fixtures, so no per-test world is made.
 */
package jp.norrilor.taikun.insaneae;

import static appeng.api.upgrades.Upgrades.*;
import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.core.definitions.*;
import java.util.*;
import jp.norrilor.taikun.insaneae.registries.*;
import jp.norrilor.taikun.insaneae.upgrade.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class UpgradesTest {

    @BeforeAll
    static void boot() throws Exception {
        Fixtures.boot(false);
    }

    static List<Component> tooltip(Item card) {
        var lines = new ArrayList<Component>();
        card.m_7373_(new ItemStack(card), null, lines, null);
        return lines;
    }

    @Test
    void cardsShowTheirStatAboveTheParentLines() {
        var card = ModItems.SPEED_CARDS.get(InsaneSpeedCardType.X16).get();
        // With the card registered for one machine, the tooltip holds the stat first and one
        // further line from the parent.
        add(card, AEItems.ITEM_CELL_1K, 2, null);
        var lines = tooltip(card);
        var stat = (MutableComponent) lines.get(0);
        assertEquals("Speed: x16", stat.getString());
        assertEquals(GRAY, stat.style.color());
        assertEquals(AQUA, ((MutableComponent) stat.siblings.get(0)).style.color());
        assertEquals(2, lines.size());
        assertEquals("Parallel crafts: 256", tooltip(ModItems.QUANTUM_ACCELERATION_CARD.get()).get(0).getString());
        var fusion = (MutableComponent) tooltip(ModItems.TASK_FUSION_CARD.get()).get(0);
        assertEquals("Merges identical crafting tasks into one", fusion.getString());
        assertEquals(GRAY, fusion.style.color());
        // The fusion card's line has no value part.
        assertTrue(fusion.siblings.isEmpty());
    }

    @Test
    void ae2InterfaceAndProviderUpgradesAlsoFitTheInsaneOnes() {
        // This count of 1 is in place before the test adds anything.
        assertEquals(1, getMaxInstallable(AEItems.FUZZY_CARD, ModBlocks.INSANE_INTERFACE.get()));
        add(AEItems.INVERTER_CARD, AEParts.PATTERN_PROVIDER, 3, null);
        assertEquals(3, getMaxInstallable(AEItems.INVERTER_CARD, ModParts.INSANE_PATTERN_PROVIDER.get()));
        // Only the part was given the inverter card, so the block form reports 0.
        assertEquals(0, getMaxInstallable(AEItems.INVERTER_CARD, ModBlocks.INSANE_PATTERN_PROVIDER.get()));
        add(AEItems.FUZZY_CARD, AEBlocks.INTERFACE, 5, null);
        // A later add for AE2's interface block does not change the insane interface's count.
        assertEquals(1, getMaxInstallable(AEItems.FUZZY_CARD, ModBlocks.INSANE_INTERFACE.get()));
        add(AEItems.FUZZY_CARD, AEItems.ITEM_CELL_1K, 1, null);
        assertEquals(0, getMaxInstallable(AEItems.FUZZY_CARD, ModItems.INSANE_PATTERN_PROVIDER.get()));
    }
}
