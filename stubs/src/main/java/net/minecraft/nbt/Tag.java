// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

import java.util.*;

public interface Tag extends java.io.Serializable {
    int TAG_LIST = 9, TAG_COMPOUND = 10;

    Tag m_6426_();

    static int idOf(Object value) {
        // Every unmatched type reports 12 here, where Minecraft gives each tag type its own id.
        return value instanceof CompoundTag ? 10 : value instanceof ListTag ? 9 : value instanceof String ? 8 : value instanceof Long ? 4
                : value instanceof Integer ? 3 : value instanceof UUID ? 11 : 12;
    }

    static Object copy(Object value) {
        return value instanceof Tag tag ? tag.m_6426_() : value instanceof long[] array ? array.clone() : value;
    }
}
