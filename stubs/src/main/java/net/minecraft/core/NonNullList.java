// Stand-in for Minecraft's list type.
package net.minecraft.core;

public class NonNullList<E> extends java.util.ArrayList<E> {
}
