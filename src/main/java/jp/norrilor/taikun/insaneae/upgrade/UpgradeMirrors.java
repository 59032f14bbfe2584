package jp.norrilor.taikun.insaneae.upgrade;

import appeng.api.upgrades.Upgrades;
import appeng.core.definitions.AEBlocks;
import appeng.core.definitions.AEParts;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import jp.norrilor.taikun.insaneae.registries.ModBlocks;
import jp.norrilor.taikun.insaneae.registries.ModParts;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/**
 * Mirrors upgrades registered for the AE interface/pattern provider (block and part) onto the
 * Insane Interface/Pattern Provider (block and part).
 *
 * <p>Upgrades reported before {@code enable()} are buffered in PENDING and replayed once the mirror
 * table is built; after that, each {@code onUpgradeAdded} mirrors directly via {@code Upgrades.add()}.
 */
public final class UpgradeMirrors {

    private UpgradeMirrors() {
    }

    private record Added(Item card, Item machine, int maxSupported, @Nullable String tooltipGroup) {
    }

    private static final List<Added> PENDING = new ArrayList<>();

    /**
     * machine Item → mirror machine Items, compared by identity. Null until {@code enable()} runs.
     */
    @Nullable
    private static Map<Item, List<Item>> mirrors;

    private static Map<Item, List<Item>> buildMirrors() {
        Map<Item, List<Item>> table = new IdentityHashMap<>();
        // The mod's own entries are resolved here, inside enable(), rather than when the class
        // loads.
        table.put(AEBlocks.INTERFACE.m_5456_(), List.of(ModBlocks.INSANE_INTERFACE.get().m_5456_()));
        table.put(AEParts.INTERFACE.m_5456_(), List.of(ModParts.INSANE_INTERFACE.get()));
        table.put(AEBlocks.PATTERN_PROVIDER.m_5456_(), List.of(ModBlocks.INSANE_PATTERN_PROVIDER.get().m_5456_()));
        table.put(AEParts.PATTERN_PROVIDER.m_5456_(), List.of(ModParts.INSANE_PATTERN_PROVIDER.get()));
        return table;
    }

    /**
     * If {@code enable()} has not run yet, buffer to PENDING; otherwise mirror immediately.
     */
    public static synchronized void onUpgradeAdded(ItemLike card, ItemLike machine, int maxSupported, @Nullable String tooltipGroup) {
        Item cardItem = card.m_5456_();
        Item machineItem = machine.m_5456_();
        if (mirrors == null) {
            PENDING.add(new Added(cardItem, machineItem, maxSupported, tooltipGroup));
            return;
        }
        mirror(cardItem, machineItem, maxSupported, tooltipGroup);
    }

    /**
     * Builds the mirror table and replays the buffered upgrades. Runs only once.
     */
    public static synchronized void enable() {
        if (mirrors != null) {
            return;
        }
        // Set before the replay, because mirror() dereferences the table and later reports must
        // bypass PENDING.
        mirrors = buildMirrors();
        // Copy the buffer first, then clear it, and replay from the copy.
        List<Added> earlier = List.copyOf(PENDING);
        // Once the table is set, nothing is added to PENDING again.
        PENDING.clear();
        for (Added a : earlier) {
            mirror(a.card(), a.machine(), a.maxSupported(), a.tooltipGroup());
        }
    }

    private static void mirror(Item card, Item machine, int maxSupported, @Nullable String group) {
        // Only the four AE interface and provider items have entries; other machines are ignored.
        List<Item> mirrorMachines = mirrors.get(machine);
        if (mirrorMachines == null) {
            return;
        }

        // Only add the card where the mirror machine does not already accept it.
        for (Item mirrorMachine : mirrorMachines) {

            // A card already installable on the mirror keeps its existing limit, so maxSupported
            // does not override it and a repeated report adds nothing.
            if (Upgrades.getMaxInstallable(card, mirrorMachine) == 0) {

                Upgrades.add(card, mirrorMachine, maxSupported, group);
            }
        }
    }
}
