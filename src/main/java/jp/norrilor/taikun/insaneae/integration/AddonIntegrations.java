/*
 * Chooses, once at mod construction, which addon integrations take part. load() creates an
 * integration only when its mod is loaded, keeps those whose requiredMods are all loaded and calls
 * registerContent on each kept one; active() returns that unmodifiable list, which is empty until
 * load runs.
 */
package jp.norrilor.taikun.insaneae.integration;

import java.util.ArrayList;
import java.util.List;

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

    /** Runs once, while the mod is constructed; creates only the integrations of loaded mods. */
    public static void load() {
        var mods = ModList.get();
        var addons = new ArrayList<AddonIntegration>();
        if (mods.isLoaded("ae2things")) addons.add(new AE2ThingsIntegration());
        // ae2_mega_things brings two integrations; either is still dropped below if it requires a
        // further mod that is missing.
        if (mods.isLoaded("ae2_mega_things")) addons.addAll(List.of(new MegaThingsIntegration(), new MegaThingsChemicalIntegration()));
        active = addons.stream().filter(addon -> addon.requiredMods().stream().allMatch(mods::isLoaded)).toList();
        active.forEach(AddonIntegration::registerContent);
    }
}
