// Stand-in for Forge's data generation event.
package net.minecraftforge.data.event;

import net.minecraft.data.*;
import net.minecraftforge.eventbus.api.*;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;

    public GatherDataEvent(DataGenerator generator) { this.generator = generator; }

    public DataGenerator getGenerator() { return generator; }
    /**
     * Always true; Forge follows launch flags.
     */
    public boolean includeServer() { return true; }
}
