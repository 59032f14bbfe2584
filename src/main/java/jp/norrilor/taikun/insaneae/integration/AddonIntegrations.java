package jp.norrilor.taikun.insaneae.integration;

import java.util.List;
import java.util.stream.Stream;

import jp.norrilor.taikun.insaneae.integration.ae2things.AE2ThingsIntegration;
import jp.norrilor.taikun.insaneae.integration.megathings.MegaThingsChemicalIntegration;
import jp.norrilor.taikun.insaneae.integration.megathings.MegaThingsIntegration;

import net.minecraftforge.fml.ModList;

public final class AddonIntegrations {

    private static List<AddonIntegration> active = List.of();

    private AddonIntegrations() {
    }

    /** The integrations whose required mods are all loaded. */
    public static List<AddonIntegration> active() {
        return active;
    }

    /** Runs once, while the mod is constructed; only integrations whose mods are all loaded register content. */
    public static void load() {
        active = Stream.of(new AE2ThingsIntegration(), new MegaThingsIntegration(), new MegaThingsChemicalIntegration())
                .filter(addon -> addon.requiredMods().stream().allMatch(ModList.get()::isLoaded))
                .map(AddonIntegration.class::cast)
                .toList();
        active.forEach(AddonIntegration::registerContent);
    }
}
