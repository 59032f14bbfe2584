// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

import java.util.*;

public interface Tag extends java.io.Serializable {
    int TAG_INT = 3, TAG_LONG = 4, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11, TAG_LONG_ARRAY = 12;

    Tag m_6426_();

    static int idOf(Object value) {
        return value instanceof CompoundTag ? TAG_COMPOUND : value instanceof ListTag ? TAG_LIST : value instanceof String ? TAG_STRING
                : value instanceof Long ? TAG_LONG : value instanceof Integer ? TAG_INT : value instanceof UUID ? TAG_INT_ARRAY : TAG_LONG_ARRAY;
    }

    static Object copy(Object value) {
        return value instanceof Tag tag ? tag.m_6426_() : value instanceof long[] array ? array.clone() : value;
    }
}
