// Stand-in for Minecraft's client.
package net.minecraft.client;

public class Minecraft {
    public static Minecraft instance;
    private final Thread thread = Thread.currentThread();

    /**
     * Null until assigned, unlike Minecraft's.
     */
    public static Minecraft m_91087_() { return instance; }
    public boolean m_18695_() { return Thread.currentThread() == thread; }
}
