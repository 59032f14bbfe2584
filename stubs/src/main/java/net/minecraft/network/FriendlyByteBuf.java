// Stand-in for Minecraft's network buffer.
package net.minecraft.network;

import java.util.*;

public class FriendlyByteBuf {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public void write(Object value) { values.add(value); }
    @SuppressWarnings("unchecked") public <T> T read() { return (T) values.remove(); }
}
