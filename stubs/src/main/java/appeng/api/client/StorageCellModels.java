// Stand-in for AE2's drive model table.
package appeng.api.client;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class StorageCellModels {
    private static final Map<Item, ResourceLocation> MODELS = new IdentityHashMap<>();

    /**
     * Repeats overwrite here; AE2 rejects a second registration.
     */
    public static void registerModel(ItemLike item, ResourceLocation model) { MODELS.put(item.m_5456_(), model); }
    public static ResourceLocation model(ItemLike item) { return MODELS.get(item.m_5456_()); }
}
