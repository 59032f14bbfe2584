// Stand-in for Minecraft's registry access (unused by the stand-ins).
package net.minecraft.core;

public interface RegistryAccess {
}
