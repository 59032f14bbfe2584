// Stand-in for Forge's loading context.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    public static IEventBus modEventBus;

    public static FMLJavaModLoadingContext get() { return INSTANCE; }
    /**
     * Returns null until modEventBus is set.
     */
    public IEventBus getModEventBus() { return modEventBus; }
}
