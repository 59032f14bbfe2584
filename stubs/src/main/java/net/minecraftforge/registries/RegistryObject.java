// Stand-in for Forge's registry object.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private final Registry<? super T> registry;

    public RegistryObject(ResourceLocation id, Registry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    public ResourceLocation getId() { return id; }

    /**
     * Here the registry is looked up on every call, but Forge's RegistryObject returns a value it
     * caches when registration fires.
     */
    public T get() {
        if (!registry.m_7804_(id)) throw new NullPointerException("Registry Object not present: " + id);
        return (T) registry.m_7745_(id);
    }
}
