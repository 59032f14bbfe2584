// Stand-in for Minecraft's saved data.
package net.minecraft.world.level.saveddata;

import java.io.*;
import java.nio.file.*;
import net.minecraft.nbt.*;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);
    public void m_77762_() { dirty = true; }
    public boolean m_77764_() { return dirty; }

    public void save(Path file) {
        if (!dirty) return;
        var root = new CompoundTag();
        root.m_128365_("data", m_7176_(new CompoundTag()));
        try {
            Files.createDirectories(file.getParent());
            // Written with Java serialization, not the game's compressed NBT format.
            try (var out = new ObjectOutputStream(Files.newOutputStream(file))) {
                out.writeObject(root);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dirty = false;
    }
}
