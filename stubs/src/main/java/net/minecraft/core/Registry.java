// Stand-in for Minecraft's registries.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final ResourceLocation defaultKey;

    public Registry(ResourceLocation defaultKey) { this.defaultKey = defaultKey; }

    /**
     * Never frozen here; Minecraft's built-in registries reject writes once frozen.
     */
    public void register(ResourceLocation id, T value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
    }

    public ResourceLocation m_7981_(T value) { return ids.getOrDefault(value, defaultKey); }
    public T m_7745_(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id) : byId.get(defaultKey); }
    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
    public ResourceLocation m_122315_() { return defaultKey; }
}
