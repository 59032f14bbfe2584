// Stand-in for Minecraft's per-level saved data.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            var file = folder.resolve(key + ".dat");
            if (!Files.exists(file)) return create.get();
            // Files are Java-serialized objects here, not Minecraft's compressed NBT.
            try (var in = new ObjectInputStream(Files.newInputStream(file))) {
                return load.apply(((CompoundTag) in.readObject()).m_128469_("data"));
            } catch (Exception e) {
                // A bad file throws here, where Minecraft logs it and creates fresh data.
                throw new IllegalStateException(e);
            }
        });
    }

    public void m_78151_() { cache.forEach((name, data) -> data.save(folder.resolve(name + ".dat"))); }
}
