// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> implements Tag {
    public void m_128362_(String key, UUID value) { put(key, value); }
    public UUID m_128342_(String key) { return (UUID) get(key); }
    public boolean m_128403_(String key) { return get(key) instanceof UUID; }
    public void m_128473_(String key) { remove(key); }
    public boolean m_128456_() { return isEmpty(); }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * Only Integer values are read here; the game's integer read also converts other numeric tags.
     */
    public int m_128451_(String key) { return get(key) instanceof Integer value ? value : 0; }
    public void m_128405_(String key, int value) { put(key, value); }
    public long m_128454_(String key) { return get(key) instanceof Long value ? value : 0; }
    public void m_128356_(String key, long value) { put(key, value); }
    public long[] m_128467_(String key) { return get(key) instanceof long[] value ? value : new long[0]; }
    public void m_128388_(String key, long[] value) { put(key, value); }
    public void m_128365_(String key, Tag value) { put(key, value); }
    public void m_128359_(String key, String value) { put(key, value); }
    public String m_128461_(String key) { return get(key) instanceof String value ? value : ""; }
    public boolean m_128441_(String key) { return containsKey(key); }
    /**
     * Ids must match exactly here; the game also lets type 99 match any numeric tag.
     */
    public boolean m_128425_(String key, int type) { return containsKey(key) && Tag.idOf(get(key)) == type; }

    public ListTag m_128437_(String key, int type) {
        return get(key) instanceof ListTag list && (list.isEmpty() || Tag.idOf(list.get(0)) == type) ? list : new ListTag();
    }

    public CompoundTag m_6426_() {
        var copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, Tag.copy(value)));
        return copy;
    }
}
