// Stand-in for Minecraft's data generator.
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.data.recipes.*;

public class DataGenerator {
    private final PackOutput output;
    private final List<RecipeProvider> providers = new ArrayList<>();

    public DataGenerator(Path folder) { output = new PackOutput(folder); }

    public PackOutput getPackOutput() { return output; }

    public <T extends RecipeProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void run() throws IOException {
        for (var provider : providers) provider.run();
    }
}
