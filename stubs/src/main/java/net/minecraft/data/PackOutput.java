// Stand-in for Minecraft's generated pack folder.
package net.minecraft.data;

import java.nio.file.*;

public record PackOutput(Path folder) {
}
