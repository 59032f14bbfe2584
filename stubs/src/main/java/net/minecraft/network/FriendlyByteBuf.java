// Stand-in for Minecraft's network buffer.
package net.minecraft.network;

import java.util.*;

public class FriendlyByteBuf {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    /**
     * Queues objects, not bytes.
     */
    public void write(Object value) { values.add(value); }
    public <T> T read() { return (T) values.remove(); }
}
