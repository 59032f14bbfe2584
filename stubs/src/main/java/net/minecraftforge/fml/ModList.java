// Stand-in for Forge's mod list.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public static Set<String> loaded = Set.of();

    public static ModList get() { return INSTANCE; }
    /**
     * Reads a settable set, empty by default, rather than the mods actually loaded.
     */
    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    public static void require(String... modIds) {
        for (var modId : modIds) if (!loaded.contains(modId)) throw new NoClassDefFoundError(modId + " is not loaded");
    }
}
