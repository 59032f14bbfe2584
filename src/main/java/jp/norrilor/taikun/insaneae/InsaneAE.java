/*
 * Entry point that wires the mod into the loader. The constructor attaches every deferred register
 * to the mod bus, loads the addon integrations and adds listeners: common setup registers the ME
 * cell handler with AE2, lets each active integration register its upgrades and then enables
 * UpgradeMirrors; data generation adds the recipe provider; client builds add cell tint handlers.
 * On the game bus it registers the cells commands, passes each saved server level to
 * CellContentStore and clears that store when the server stops.
 */
package jp.norrilor.taikun.insaneae;

import appeng.api.storage.StorageCells;
import appeng.items.storage.BasicStorageCell;

import java.util.ArrayList;

import jp.norrilor.taikun.insaneae.cell.InsaneMeCellHandler;
import jp.norrilor.taikun.insaneae.cell.storage.CellCommands;
import jp.norrilor.taikun.insaneae.cell.storage.CellContentStore;
import jp.norrilor.taikun.insaneae.datagen.ModRecipeProvider;
import jp.norrilor.taikun.insaneae.integration.AddonIntegration;
import jp.norrilor.taikun.insaneae.integration.AddonIntegrations;
import jp.norrilor.taikun.insaneae.registries.ModBlocks;
import jp.norrilor.taikun.insaneae.registries.ModCells;
import jp.norrilor.taikun.insaneae.registries.ModItems;
import jp.norrilor.taikun.insaneae.registries.ModParts;
import jp.norrilor.taikun.insaneae.registries.ModRecipes;
import jp.norrilor.taikun.insaneae.upgrade.UpgradeMirrors;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(InsaneAE.MODID)
public final class InsaneAE {

    public static final String MODID = "insaneae";

    public InsaneAE() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModBlocks.BLOCK_ENTITIES.register(bus);
        ModItems.ITEMS.register(bus);
        ModParts.PARTS.register(bus);
        ModCells.CELLS.register(bus);
        ModRecipes.SERIALIZERS.register(bus);
        // Integrations add their disks through ModCells, so this runs while the registers are open.
        AddonIntegrations.load();
        bus.addListener(this::commonSetup);
        bus.addListener(this::gatherData);
        // Only client builds listen for the colour event, which fires on the client alone.
        if (FMLEnvironment.dist.isClient()) {
            bus.addListener(this::itemColors);
        }
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> CellCommands.register(event.getDispatcher()));
        MinecraftForge.EVENT_BUS.addListener((LevelEvent.Save event) -> {
            // Client-side levels are skipped; only a ServerLevel reaches the store.
            if (event.getLevel() instanceof ServerLevel level) CellContentStore.onLevelSaved(level);
        });
        // CellCommandsTest expects the commands to report the store unavailable after a stop,
        // until a server starts again.
        MinecraftForge.EVENT_BUS.addListener((ServerStoppedEvent event) -> CellContentStore.forget());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        StorageCells.addCellHandler(InsaneMeCellHandler.INSTANCE);
        // UpgradesMixin reports each Upgrades.add call to UpgradeMirrors, and enable() runs only
        // after the integrations have made theirs.
        AddonIntegrations.active().forEach(AddonIntegration::registerUpgrades);
        UpgradeMirrors.enable();
    }

    private void gatherData(GatherDataEvent event) {
        var generator = event.getGenerator();
        generator.addProvider(event.includeServer(), new ModRecipeProvider(generator.getPackOutput()));
    }

    /**
     * Gathers every cell tinted like AE2's storage cells, the per-tier item cells plus each active
     * addon's storageCells, into one list for a single BasicStorageCell::getColor registration;
     * cells with their own colour function are registered one at a time, with applyAsInt adapting
     * the two-argument function to the handler.
     */
    private void itemColors(RegisterColorHandlersEvent.Item event) {
        var cells = new ArrayList<ItemLike>();
        ModCells.STORAGE_CELLS.values().forEach(cell -> cells.add(cell.get()));
        for (var addon : AddonIntegrations.active()) {
            addon.cellsWithOwnColor().forEach((item, color) -> event.register(color::applyAsInt, item));
            cells.addAll(addon.storageCells());
        }
        event.register(BasicStorageCell::getColor, cells.toArray(ItemLike[]::new));
    }
}
